/*
 * Sits between the service connection and the caller's setup callback, and updates the client's
 * flags first so the callback already sees them.
 */
package app.purchase.billing;

/**
 * Ends the client's setup: records whether the service is bound and ready, then tells the caller.
 */
public class SetupListener implements BillingClient.SetupCallback {
    public final BillingClient client;
    public final BillingClient.SetupCallback callback;

    public SetupListener(BillingClient client, BillingClient.SetupCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        BillingHelper helper = client.helper;
        // connected can be true while isReady is false, for example when the service bound but did
        // not support subscriptions.
        client.connected = helper != null && helper.service != null;
        client.isReady = result.isSuccess();
        if (callback != null) {
            callback.onSetupFinished(result);
        }
    }
}
