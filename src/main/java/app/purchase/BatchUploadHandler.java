/*
 * Finishes a multi-order upload in which at least one order succeeded. Failed subscription orders
 * are reported first. The callback then gets false if anything failed; otherwise VIP status is
 * refreshed.
 */
package app.purchase;

import app.purchase.billing.Purchase;

import java.util.List;

public class BatchUploadHandler implements OrderUploader.BatchUploadListener {
    public final PurchaseManager purchaseManager;
    public final PurchaseManager.PurchaseCallback callback;
    public final List purchases;

    /**
     * BatchUploadListener declares no methods, so this method is reached only through the cast in
     * OrderUploader.checkBatchComplete.
     */
    public void onBatchUploaded(List<Purchase> uploads, List<Purchase> errors) {
        for (Purchase purchase : errors) {
            if ("subs".equals(purchase.type)) {
                purchaseManager.reportBuyFailed("upload multi failed 1");
            }
        }

        if (errors.size() > 0) {
            if (callback != null)
                callback.onResult(false);
        } else {
            purchaseManager.refreshVipStatus(callback);
        }
    }

    public BatchUploadHandler(PurchaseManager purchaseManager, PurchaseManager.PurchaseCallback callback, List purchases) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
        this.purchases = purchases;
    }
}
