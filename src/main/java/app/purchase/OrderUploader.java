/*
 * Posts purchases to the server's order endpoint and reports each outcome through
 * OrderUploadListener. It logs the upload result and, on success, source and purchase analytics.
 * For multi-purchase checks, three shared lists track a batch: the caller fills pendingOrders,
 * per-item listeners fill uploadedOrders and failedOrders, and checkBatchComplete fires once those
 * two together reach the pending count. Because the lists live on the instance, one batch is
 * tracked at a time, and they must be cleared before each batch starts.
 */
package app.purchase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.prisanex.box.BaseApplication;

import com.android.volley.Response;
import com.facebook.appevents.AppEventsLogger;

import analytics.tracking.EventLogger;

import app.data.DeviceIds;
import app.data.GlobalParams;
import app.model.OrderResponse;
import app.model.PriceConfig;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.ErrorHandler;
import app.network.JsonRequest;
import app.network.ResponseListener;

import app.purchase.billing.Purchase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUploader {
    public Context context;
    /**
     * These lists hold batch state; startPurchase clears all three and refills pendingOrders
     * before uploading.
     */
    public List<Purchase> uploadedOrders = new ArrayList<>();
    public List<Purchase> failedOrders = new ArrayList<>();
    public List<Purchase> pendingOrders = new ArrayList<>();

    public OrderUploader(Context context) {
        this.context = context;
    }

    /**
     * 上传单个Purchase到服务器，并返回结果给回调函数
     *
     * @param purchaseType purchaseType 购买来源
     */

    public void uploadOrder(int purchaseType, Purchase purchase, OrderUploader.OrderUploadListener listener) {
        // Only product_id and token are always sent. The order id and the three device identifiers
        // are added only when non-empty, so missing values are omitted rather than sent blank.
        Map<String, String> param = new HashMap<>();
        param.put("product_id", purchase.productId);
        param.put("token", purchase.purchaseToken);

        if (!TextUtils.isEmpty(purchase.orderId))
            param.put("order_id", purchase.orderId);

        // These identifiers are read from application-wide singletons, not from the context field.
        String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.instance);
        String gaid = DeviceIds.getInstance().getGaid();
        String deviceId = DeviceIds.getInstance().getDeviceId();

        if (!TextUtils.isEmpty(appsFlyerId)) {
            param.put("appsflyer_id", appsFlyerId);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            param.put("device_id", deviceId);
        }

        if (!TextUtils.isEmpty(gaid)) {
            param.put("advertising_id", gaid);
        }

        ApiClient apiClient = ApiClient.getInstance(BaseApplication.instance);
        ResponseListener<OrderResponse> responseListener = new ResponseListener<OrderResponse>() {
            @Override
            public void onError() {
                // Every error reaches the listener with code -1 and an "unknown" exception,
                // whatever the cause.
                reportUploadResult("failed");

                if (listener != null) {
                    listener.onUploadFailed(purchase, -1, new Exception("unknown"));
                }

            }

            @Override
            public void onSuccess(OrderResponse response) {
                reportUploadResult("success");

                // The listener is told before the analytics below run, so upload completion does
                // not depend on them.
                if (listener != null) {
                    listener.onUploaded(purchase);
                }
                // A purchaseType of 0 skips source and Facebook purchase logging. Otherwise the
                // logged amount is the configured price for this product id, sent in USD.
                if (purchaseType != 0) {
                    logUploadSource(purchaseType, purchase.productId);

                    String productId = purchase.productId;
                    PriceConfig priceConfig = GlobalParams.getInstance().params;
                    float amount = priceConfig.getPriceAmount(context, productId);
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_content_id", productId);
                    bundle.putInt("fb_num_items", 1);
                    // getPeriodName yields week, month or year, or the literal string "null" for
                    // any other product.
                    bundle.putString("fb_content_type", priceConfig.getPeriodName(context, productId));
                    AppEventsLogger logger = AppEventsLogger.newLogger(context);
                    // Read from the float's shortest text, so 5.99 is logged as 5.99.
                    BigDecimal decimal = new BigDecimal(String.valueOf(amount));
                    Currency currency = Currency.getInstance("USD");
                    logger.logPurchase(decimal, currency, bundle);
                }
            }
        };
        ApiService apiService = apiClient.service;
        Response.Listener<String> successListener = apiService.createListener("/v1/android-orders", responseListener, OrderResponse.class);
        // Only the request is queued here; both response callbacks above run later, when the queue
        // delivers the result.
        JsonRequest request = new JsonRequest(1, "/v1/android-orders", apiService.getUserAgentHeaders(), param, successListener, new ErrorHandler(apiService, responseListener));
        apiService.requestQueue.add(request);
    }

    /**
     * Called after each item result, it completes once uploaded plus failed reaches pendingOrders'
     * size. With three pending, the first two results do nothing and the third one fires it. The
     * listener must be a BatchUploadHandler, because it is cast without a check.
     */
    public static void checkBatchComplete(OrderUploader uploader, OrderUploader.BatchUploadListener listener) {
        if (uploader.uploadedOrders.size() + uploader.failedOrders.size() >= uploader.pendingOrders.size()) {
            // If at least one upload succeeded, the handler deals with any partial failures.
            // Otherwise every subscription in the original purchase list is reported here, and the
            // callback gets false.
            if (uploader.uploadedOrders.size() > 0) {
                ((BatchUploadHandler) listener).onBatchUploaded(uploader.uploadedOrders, uploader.failedOrders);
            } else {
                // 全部上传失败
                for (Purchase p : (List<Purchase>) ((BatchUploadHandler) listener).purchases) {
                    if ("subs".equals(p.type)) {
                        ((BatchUploadHandler) listener).purchaseManager.reportBuyFailed("upload multi failed 2");
                    }
                }
                if (((BatchUploadHandler) listener).callback != null) {
                    ((BatchUploadHandler) listener).callback.onResult(false);
                }
            }
        }
    }

    /**
     * Logs the generic source event, then one period event chosen from the product id's last
     * dot-separated segment. For example, "p.vipmonth" gives month and "p.vipyear" gives year,
     * while anything else, such as "p.vip", gives week.
     */
    public final void logUploadSource(int purchaseType, String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("source", String.valueOf(purchaseType));
        EventLogger.logEvent(context, "buy_vip_source", params);

        // Any exception, such as one from a null product id, is swallowed, leaving only the
        // generic source event logged.
        try {
            String period = productId.split("\\.")[productId.split("\\.").length - 1];
            if (period.startsWith("vipmonth")) {
                EventLogger.logEvent(context, "buy_vip_source_month", params);
            } else if (period.startsWith("vipyear")) {
                EventLogger.logEvent(context, "buy_vip_source_year", params);
            } else {
                EventLogger.logEvent(context, "buy_vip_source_week", params);
            }
        } catch (Exception e) {

        }
    }

    /**
     * result is "success" or "failed", set by uploadOrder's response listener.
     */
    public final void reportUploadResult(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        EventLogger.logEvent(context, "iap_upload_order_result", params);
    }


    /**
     * Marker type with no methods; checkBatchComplete casts it to BatchUploadHandler to reach its
     * handling.
     */
    public interface BatchUploadListener {

    }

    /**
     * uploadOrder's response listener calls onUploaded on success and onUploadFailed on error.
     */
    public interface OrderUploadListener {
        void onUploadFailed(Purchase purchase, int errorCode, Exception exception);

        void onUploaded(Purchase purchase);
    }


}
