/*
 * Turns the raw binder into the service interface on the helper and asks whether subscriptions are
 * supported. The outcome always goes to the SetupListener, which updates the client.
 */
package app.purchase.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * The connection to the Play billing service: once bound, checks that subscriptions are supported
 * and finishes the setup with the outcome.
 */
public class BillingServiceConnection implements ServiceConnection {
    public final BillingHelper helper;
    public final SetupListener listener;

    public BillingServiceConnection(BillingHelper helper, SetupListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // If the helper was disposed before the bind completed, no service is kept and the
        // listener is never called.
        if (helper.disposed) {
            return;
        }
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        BillingResult result;
        try {
            // Only support for subscriptions is checked, since that is the only item type the
            // client buys.
            int response = helper.service.isBillingSupported(BillingHelper.API_VERSION,
                    helper.context.getPackageName(), BillingHelper.ITEM_TYPE_SUBS);
            if (response == BillingResult.OK) {
                // setupDone is set only on OK, so a bound service without subscription support
                // still refuses purchases and queries.
                helper.setupDone = true;
                result = new BillingResult(BillingResult.OK, "Setup successful.");
            } else {
                result = new BillingResult(response, "Subscriptions not available.");
            }
        } catch (RemoteException e) {
            result = new BillingResult(BillingResult.REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
        listener.onSetupFinished(result);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Once the service drops, later purchases and queries report BILLING_UNAVAILABLE;
        // setupDone is left as it was.
        helper.service = null;
    }
}
