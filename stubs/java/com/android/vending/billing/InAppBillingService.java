package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store's billing service (com.android.vending), which is not rebuilt here.
 * It answers unpaid: subscriptions are supported, a purchase attempt is not paid (the user backed
 * out), and no purchase is owned. Only a test's own call to {@link #reportPurchase} makes it report
 * an owned purchase.
 */
public class InAppBillingService extends Service {

    private static final ArrayList<String> purchaseData = new ArrayList<>();
    private static final ArrayList<String> signatures = new ArrayList<>();

    public static void reportPurchase(String data, String signature) {
        purchaseData.add(data);
        signatures.add(signature);
    }

    public static void clearPurchases() {
        purchaseData.clear();
        signatures.clear();
    }

    public final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return 0;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 1);
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchaseData));
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
            return result;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
