/*
 * Handles the billing flow's result for one requested product. On success it records the result,
 * uploads the purchase through a PurchaseUploadHandler that answers the callback later, and logs a
 * StartTrial event. On failure it logs analytics, shows feedback chosen by response code, and
 * gives the callback false. The amount in both Facebook events comes from the configured price of
 * the requested productId, not from the purchase's own id.
 */
package app.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;

import app.data.GlobalParams;

import app.purchase.billing.BillingClient;
import app.purchase.billing.BillingResult;
import app.purchase.billing.Purchase;

import java.util.Currency;

public class PurchaseResultHandler implements BillingClient.BillingPurchaseListener {

    public final PurchaseManager purchaseManager;
    public final int purchaseType;
    public final PurchaseManager.PurchaseCallback callback;
    public final String productId;

    @Override
    public void onPurchaseResult(BillingResult billingResult, Purchase purchase) {
        // -1005: 用户取消
        if (billingResult.responseCode != -1005) {
            // Every non-cancel result, including success, is logged with its code and message.
            purchaseManager.reportSubscribeResult("code:" + billingResult.responseCode + ", message:" + billingResult.message);
        }

        if (billingResult.isSuccess()) {
            purchaseManager.reportBuyResult("success");
            // On success the callback is not called here; PurchaseUploadHandler answers it after
            // the upload.
            purchaseManager.orderUploader.uploadOrder(purchaseType, purchase, new PurchaseUploadHandler(purchaseManager, callback));

            Activity activity = purchaseManager.activity;
            String orderId = purchase.orderId;
            String productId = this.productId;
            float amount = GlobalParams.getInstance().params.getPriceAmount(activity, productId);
            Bundle bundle = new Bundle();
            // The order id is attached only when present, while the currency is always USD.
            if (!TextUtils.isEmpty(orderId)) {
                bundle.putString("fb_order_id", orderId);
            }
            bundle.putString("fb_currency", "USD");
            AppEventsLogger.newLogger(activity).logEvent("StartTrial", amount, bundle);
        } else {
            // -1005 logs a try_cancel wishlist event and records a cancelled result. -1002 logs a
            // failure and shows the Play Store settings dialog. Any other code logs a failure and
            // shows a toast.
            if (billingResult.responseCode == -1005) {
                Activity activity = purchaseManager.activity;
                String productId = this.productId;
                float amount = GlobalParams.getInstance().params.getPriceAmount(activity, productId);
                Bundle bundle = new Bundle();
                bundle.putString("fb_content", "try_cancel");
                bundle.putString("fb_currency", Currency.getInstance("USD").getCurrencyCode());
                AppEventsLogger.newLogger(activity).logEvent("fb_mobile_add_to_wishlist", amount, bundle);
                purchaseManager.reportBuyResult("cancelled");
            } else if (billingResult.responseCode == -1002) {
                purchaseManager.reportBuyResult("bad response");
                purchaseManager.reportBuyFailed("buy code:" + billingResult.responseCode + ", message:" + billingResult.message);
                purchaseManager.showPlayStoreError();
            } else {
                purchaseManager.reportBuyResult("failed");
                Toast.makeText(purchaseManager.activity, "Subscribe failed", Toast.LENGTH_SHORT).show();
                purchaseManager.reportBuyFailed("subscribe code:" + billingResult.responseCode + billingResult.message);
            }
            // Every failure branch ends with false.
            if (callback != null)
                callback.onResult(false);
        }
    }

    public PurchaseResultHandler(PurchaseManager purchaseManager, int purchaseType, PurchaseManager.PurchaseCallback callback, String productId) {
        this.purchaseManager = purchaseManager;
        this.purchaseType = purchaseType;
        this.callback = callback;
        this.productId = productId;
    }
}
