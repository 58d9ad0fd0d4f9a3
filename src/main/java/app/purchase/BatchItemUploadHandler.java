/*
 * Per-purchase listener in a multi-order upload. Each result is appended to the shared
 * OrderUploader's uploadedOrders or failedOrders. checkBatchComplete then decides whether the
 * whole batch has reported and hands control to the batch listener.
 */
package app.purchase;

import app.purchase.billing.Purchase;

public class BatchItemUploadHandler implements OrderUploader.OrderUploadListener {
    public final OrderUploader uploader;
    public final OrderUploader.BatchUploadListener batchListener;


    @Override
    public void onUploadFailed(Purchase purchase, int code, Exception e) {
        uploader.failedOrders.add(purchase);
        OrderUploader.checkBatchComplete(uploader, batchListener);
    }

    @Override
    public void onUploaded(Purchase purchase) {
        uploader.uploadedOrders.add(purchase);
        OrderUploader.checkBatchComplete(uploader, batchListener);
    }

    public BatchItemUploadHandler(OrderUploader uploader, OrderUploader.BatchUploadListener batchListener) {
        this.uploader = uploader;
        this.batchListener = batchListener;
    }
}
