/*
 * Reports a single upload's outcome. A failure logs buy_vip_failed for subscriptions and gives the
 * callback false. A successful subscription upload refreshes VIP status, which then reports true.
 */
package app.purchase;

import app.purchase.billing.Purchase;

public class PurchaseUploadHandler implements OrderUploader.OrderUploadListener {
    public final PurchaseManager purchaseManager;
    public final PurchaseManager.PurchaseCallback callback;

    @Override
    public void onUploadFailed(Purchase purchase, int code, Exception e) {
        // Only purchases of type "subs" are logged as failures, but the callback still gets false
        // for every type.
        if ("subs".equals(purchase.type)) {
            purchaseManager.reportBuyFailed("upload code:" + code + ", exception:" + e.getMessage());
        }

        if (callback != null)
            callback.onResult(false);
    }

    @Override
    public void onUploaded(Purchase purchase) {
        if ("subs".equals(purchase.type)) {
            purchaseManager.refreshVipStatus(callback);
        }
    }

    public PurchaseUploadHandler(PurchaseManager purchaseManager, PurchaseManager.PurchaseCallback callback) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }
}
