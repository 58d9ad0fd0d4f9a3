/*
 * Wraps BillingHelper for one activity, and every purchase it starts is of the subscription type.
 * A result reaches the caller only while that caller is still the stored callback. Setup is
 * reported through SetupListener, which sets connected and isReady.
 */
package app.purchase.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * The app's billing client for its subscriptions: purchase, owned purchases, and the state of the
 * connection to the Play billing service.
 */
public class BillingClient {
    /**
     * The purchase screen is started with this request code, and only activity results carrying it
     * are claimed by the helper.
     */
    public static final int PURCHASE_REQUEST_CODE = 10001;

    public final Activity activity;
    public BillingHelper helper;
    // The listener of the purchase in progress; cleared when its screen goes.
    public BillingPurchaseListener callback;
    /**
     * Set by SetupListener: whether the helper held a service binder when setup finished.
     */
    public boolean connected;
    /**
     * Set by SetupListener: whether setup returned OK.
     */
    public boolean isReady;

    public interface SetupCallback {
        void onSetupFinished(BillingResult result);
    }

    public interface BillingPurchaseListener {
        void onPurchaseResult(BillingResult result, Purchase purchase);
    }

    public interface BillingQueryListener {
        void onPurchaseHistory(BillingResult result, PurchaseHistory history);
    }

    public BillingClient(Activity activity, String publicKey) {
        this.activity = activity;
        helper = new BillingHelper(activity, publicKey);
    }

    public void launchPurchase(String sku, String payload, BillingPurchaseListener listener) {
        callback = listener;
        // The result is read from callback at delivery time, so a callback cleared by then drops
        // it; clearing callback before calling delivers each result at most once.
        helper.launchPurchaseFlow(activity, sku, BillingHelper.ITEM_TYPE_SUBS, PURCHASE_REQUEST_CODE, (result, purchase) -> {
            BillingPurchaseListener pending = callback;
            callback = null;
            if (pending != null) {
                pending.onPurchaseResult(result, purchase);
            }
        }, payload);
    }

    /**
     * The purchase screen's result arrives only in the activity's onActivityResult, which must
     * forward it here for the listener to be called.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return helper != null && helper.handleActivityResult(requestCode, resultCode, data);
    }

    public void queryPurchaseHistory(BillingQueryListener listener) {
        PurchaseHistory history = new PurchaseHistory();
        BillingResult result;
        // When billing is not set up, this reports BILLING_UNAVAILABLE with an empty history
        // instead of throwing; in every case the listener runs on the calling thread.
        if (helper == null || !helper.setupDone || helper.service == null) {
            result = new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing is not set up.");
        } else {
            result = helper.queryPurchases(BillingHelper.ITEM_TYPE_SUBS, history);
        }
        listener.onPurchaseHistory(result, history);
    }
}
