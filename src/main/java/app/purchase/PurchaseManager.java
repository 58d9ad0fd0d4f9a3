/*
 * Drives purchase verification for an activity. startPurchase checks that the billing client is
 * ready, queries purchase history, and uploads what it finds through OrderUploader. It picks a
 * single-purchase or batch handler by the number of purchases, and each path ends by reporting
 * success or failure to a PurchaseCallback. The class also owns the Play Store error feedback and
 * the analytics events the purchase handlers send. The billing client and uploader are created
 * once in the constructor and reused for every call.
 */
package app.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import analytics.tracking.EventLogger;

import app.data.UserInfo;

import app.purchase.billing.BillingClient;
import app.purchase.billing.BillingResult;
import app.purchase.billing.Purchase;
import app.purchase.billing.PurchaseHistory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseManager {
    public Activity activity;
    public OrderUploader orderUploader;

    public BillingClient billingClient;

    /**
     * Receives the final outcome of a check or purchase.
     */
    public interface PurchaseCallback {
        void onResult(boolean success);
    }

    /**
     * Static helper that shows a toast on the manager's activity saying another purchase is
     * already running.
     */
    public static void showPurchaseInProgress(PurchaseManager purchaseManager) {
        Toast.makeText(purchaseManager.activity, "Another purchase is in progress", Toast.LENGTH_SHORT).show();
    }

    /**
     * PurchaseResultHandler shows this dialog for billing response -1002. OK opens the system
     * app-details settings for the Play Store package, and any failure to start that screen is
     * ignored.
     */
    public final void showPlayStoreError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Google Play Store Error");
        builder.setMessage("Maybe the permissions of Play Store is denied, please turn on the 'Start in background/Enable pop windows in background' permission or simply turn on all the permissions for Google Play Store.\n\n" +
                "Example: In MIUI9, Please go to Settings->Apps->Google Play Store->Permission manager->Start in background.");

        builder.setNegativeButton("Cancel", CancelClickListener.instance);

        builder.setPositiveButton("OK", (dialog, which) -> {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.android.vending", null));
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        });

        builder.create().show();
    }

    /**
     * Returns true only when the billing client exists and is ready; otherwise it returns false.
     * Unless isSilence is set, it also explains why. A user-resolvable Play Services problem with
     * an available dialog shows Google's error dialog. Every other case, including Play Services
     * available but billing not ready, shows a toast.
     */
    public final boolean checkPlayServices(boolean isSilence) {
        if (billingClient == null || !billingClient.isReady) {
            if (!isSilence) {
                int googleServiceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
                if (googleServiceStatus != ConnectionResult.SUCCESS) {
                    if (GoogleApiAvailability.getInstance().isUserResolvableError(googleServiceStatus)) {
                        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, googleServiceStatus, 2404);
                        if (null != dialog) {
                            dialog.show();
                            return false;
                        }
                    }
                }

                Toast.makeText(activity, "Google Play Service not available", Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        return true;
    }

    /**
     * The callback gets true once UserInfo's refresh calls back.
     */
    public final void refreshVipStatus(PurchaseCallback callback) {
        UserInfo.getInstance().refresh(success -> {
            if (callback != null)
                callback.onResult(true);
        });
    }

    /**
     * 查询已购订单并上传到服务器验证，
     * 整个流程结束后返回结果给回调函数
     *
     * @param sourceType purchaseType，用户购买来源
     */
    public void startPurchase(boolean isSilence, int sourceType, PurchaseCallback callback) {
        // A failed check ends here with false, so history is never queried while billing is
        // unavailable.
        if (!checkPlayServices(isSilence)) {
            if (callback != null)
                callback.onResult(false);
            return;
        }

        billingClient.queryPurchaseHistory(new BillingClient.BillingQueryListener() {
            @Override
            public void onPurchaseHistory(BillingResult result, PurchaseHistory history) {
                if (!result.isSuccess()) {
                    // 查询Purchase失败，返回
                    if (callback != null)
                        callback.onResult(false);
                    return;
                }

                List<Purchase> purchases = history.getPurchases();
                // No purchases means nothing to verify, which counts as success.
                if (purchases.size() == 0) {
                    if (callback != null)
                        callback.onResult(true);
                } else if (purchases.size() == 1) {
                    // A single purchase skips the batch state and uses the single-upload handler.
                    orderUploader.uploadOrder(sourceType, purchases.get(0), new PurchaseUploadHandler(PurchaseManager.this, callback));
                } else {
                    OrderUploader uploader = orderUploader;
                    BatchUploadHandler batchHandler = new BatchUploadHandler(PurchaseManager.this, callback, purchases);
                    // The uploader's lists persist between calls, so they are reset and
                    // pendingOrders is filled with the whole batch before any upload starts.
                    // checkBatchComplete compares against that size; for example, three purchases
                    // complete only after three results.
                    uploader.pendingOrders.clear();
                    uploader.failedOrders.clear();
                    uploader.uploadedOrders.clear();
                    uploader.pendingOrders.addAll(purchases);
                    for (Purchase purchase : purchases) {
                        // Each item gets its own listener, but all of them share one
                        // BatchUploadHandler.
                        uploader.uploadOrder(sourceType, purchase, new BatchItemUploadHandler(uploader, batchHandler));
                    }
                }
            }
        });
    }

    public PurchaseManager(Activity activity) {
        this.activity = activity;
        orderUploader = new OrderUploader(this.activity);

        // The billing client is created with the activity and a constant key string;
        // checkPlayServices returns false until it reports isReady.
        billingClient = new BillingClient(this.activity, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgq4dg6M5ff9imUe5YEnnVFRw+cPPPp+ADa5BToY5WwXodm51xjTN77cfzR/WeXTANHXSM+dsx0JaIudOw5qFe/i4Sb5r+r3BEMz/NqtvwA/GSbz5N9C3OhjBVeSYWH3+r/b8nDoiOq2aOtzpNTv9wmu2sXTNB+46kB66NpHvzLIFX5LG1fzs8nA02hUwKam4wu05ynVmb1Wn6ioSqI/klQSz/VvHqfe0BI+OcU2U/rhtF4hPFFcpCyg6vPIljIP3mSLA/MMHhA5NtQyIIoYfhZ0fzbQjsnbCNSrB9qtaHVLebSviYUpkDPC5RQBqcKpz59DWBMFsLSk9gvlXbr1aNQIDAQAB");
    }

    /**
     * Logs buy_vip_failed with the given text under "type"; callers pass text naming the step that
     * failed.
     */
    public final void reportBuyFailed(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        EventLogger.logEvent(activity, "buy_vip_failed", params);
    }

    /**
     * PurchaseResultHandler sets result_new to "success", "cancelled", "bad response" or "failed".
     */
    public final void reportBuyResult(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("result_new", result);
        EventLogger.logEvent(activity, "buy_vip_result", params);
    }

    /**
     * Receives the billing code and message; PurchaseResultHandler skips this event for
     * cancellations.
     */
    public final void reportSubscribeResult(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        EventLogger.logEvent(activity, "iap_subscribe_result", params);
    }
}
