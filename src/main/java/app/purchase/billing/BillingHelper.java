/*
 * Holds the bound service and the state of one purchase flow at a time. launchPurchaseFlow opens
 * the service's buy screen and stores the listener, then handleActivityResult claims that listener
 * and verifies the returned data. queryPurchases pages through the owned items.
 * BillingServiceConnection writes service and setupDone, while dispose ends all use and makes
 * later purchase launches throw.
 */
package app.purchase.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the Play billing service (in-app billing version 3): the purchase flow and the owned
 * purchases, each purchase's signature checked against the app's public key.
 */
public class BillingHelper {
    /**
     * The in-app billing API version sent with every service call.
     */
    public static final int API_VERSION = 3;
    public static final String ITEM_TYPE_SUBS = "subs";

    public final Context context;
    public final String publicKey;
    public boolean debugLog = false;
    /**
     * Tag for the warning logged when a queried purchase fails verification.
     */
    public String debugTag = "BillingHelper";
    /**
     * True only after the service has reported subscription support; purchases and queries also
     * need a non-null service.
     */
    public boolean setupDone;
    /**
     * Set by dispose and never cleared, so a disposed helper stays unusable.
     */
    public boolean disposed;
    public ServiceConnection serviceConnection;
    /**
     * Set when the service connects and cleared on disconnect or dispose, so it may be null at any
     * time.
     */
    public IInAppBillingService service;

    // The purchase flow in progress.
    public int requestCode;
    public String purchasingType;
    /**
     * Non-null only while a purchase screen is open; handleActivityResult checks it to claim a
     * result and clears it before calling.
     */
    public BillingClient.BillingPurchaseListener purchaseListener;

    public BillingHelper(Context context, String publicKey) {
        // Only the application context is kept, so the helper holds no reference to the context it
        // was given.
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IAB helper was disposed of, so it cannot be used.");
        }
    }

    public void dispose() {
        // Clears setup state and all references; a service connection that arrives later sees
        // disposed and ignores the binder.
        setupDone = false;
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        disposed = true;
        service = null;
        serviceConnection = null;
        purchaseListener = null;
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
            BillingClient.BillingPurchaseListener listener, String payload) {
        // Throws IllegalStateException after dispose, before any listener is called.
        checkNotDisposed();
        // Not set up: the listener hears BILLING_UNAVAILABLE at once, on this thread, with no
        // purchase.
        if (!setupDone || service == null) {
            listener.onPurchaseResult(new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing is not set up."), null);
            return;
        }
        try {
            // The payload goes to the service with the request, and the bundle it returns holds a
            // response code and the buy intent.
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, itemType, payload);
            int response = getResponseCode(buyIntentBundle);
            // Any non-OK code from the service ends the flow here and is passed through unchanged.
            if (response != BillingResult.OK) {
                listener.onPurchaseResult(new BillingResult(response, "Unable to buy item."), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // The flow's request code, type and listener are stored before the screen starts,
            // because its result comes back only through handleActivityResult.
            this.requestCode = requestCode;
            purchasingType = itemType;
            purchaseListener = listener;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The screen never opened, so the stored listener is cleared and the caller's listener
            // gets SEND_INTENT_FAILED directly.
            purchaseListener = null;
            listener.onPurchaseResult(new BillingResult(BillingResult.SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            // A RemoteException can only come from getBuyIntent, before any flow state was stored,
            // so there is nothing to clear.
            listener.onPurchaseResult(new BillingResult(BillingResult.REMOTE_EXCEPTION, "Remote exception while starting purchase flow."), null);
        }
    }

    // Ends the purchase flow with the purchase screen's result; false when the result is not ours.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or no flow in progress, are left for the activity to handle.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        BillingClient.BillingPurchaseListener listener = purchaseListener;
        // Cleared before any callback, so each flow ends once, even if the listener starts another
        // purchase.
        purchaseListener = null;
        // A null Intent is reported as BAD_RESPONSE, and the method still returns true because the
        // result was ours.
        if (data == null) {
            listener.onPurchaseResult(new BillingResult(BillingResult.BAD_RESPONSE, "Null data in purchase result."), null);
            return true;
        }
        // The response code is read from the extras, and a missing code counts as OK.
        int response = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // RESULT_OK with an OK code goes on to the checks below, and RESULT_OK with any other code
        // passes that code on. Any other result code, such as RESULT_CANCELED, is reported as
        // USER_CANCELLED (-1005), not the service's code 1.
        if (resultCode == Activity.RESULT_OK && response == BillingResult.OK) {
            if (purchaseData == null || signature == null) {
                listener.onPurchaseResult(new BillingResult(BillingResult.BAD_RESPONSE, "Purchase data or signature missing."), null);
            } else if (!verifyPurchase(purchaseData, signature)) {
                listener.onPurchaseResult(new BillingResult(BillingResult.VERIFICATION_FAILED, "Signature verification failed."), null);
            } else {
                try {
                    // The Purchase is built only after verification, and verified data that is not
                    // valid JSON is still reported as BAD_RESPONSE.
                    listener.onPurchaseResult(new BillingResult(BillingResult.OK, "Success"),
                            new Purchase(purchasingType, purchaseData, signature));
                } catch (JSONException e) {
                    listener.onPurchaseResult(new BillingResult(BillingResult.BAD_RESPONSE, "Failed to parse purchase data."), null);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseResult(new BillingResult(response, "Problem purchasing item."), null);
        } else {
            listener.onPurchaseResult(new BillingResult(BillingResult.USER_CANCELLED, "User canceled."), null);
        }
        return true;
    }

    // Adds the owned purchases of the given type whose signature checks out.
    public BillingResult queryPurchases(String itemType, PurchaseHistory history) {
        // A null token asks for the first page; each page's token asks for the next, until the
        // service returns none or an empty one.
        String continuationToken = null;
        try {
            do {
                Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), itemType, continuationToken);
                int response = getResponseCode(owned);
                // An error on any page returns at once, and purchases from earlier pages stay in
                // history.
                if (response != BillingResult.OK) {
                    return new BillingResult(response, "Error querying owned items.");
                }
                ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // Both lists must be present and pair up index by index, so data i is checked with
                // signature i.
                if (dataList == null || signatureList == null || dataList.size() != signatureList.size()) {
                    return new BillingResult(BillingResult.BAD_RESPONSE, "Bundle returned from getPurchases() is incomplete.");
                }
                for (int i = 0; i < dataList.size(); i++) {
                    // Unverified entries are logged and skipped, so the result can be OK while
                    // history holds fewer items than the service listed.
                    if (!verifyPurchase(dataList.get(i), signatureList.get(i))) {
                        Log.w(debugTag, "Purchase signature verification failed; purchase not added.");
                        continue;
                    }
                    history.purchases.add(new Purchase(itemType, dataList.get(i), signatureList.get(i)));
                }
                // For example, page A with token "t" followed by page B with no token yields the
                // verified purchases of both pages and OK.
                continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (!TextUtils.isEmpty(continuationToken));
        } catch (RemoteException e) {
            // As with service errors, history keeps what was added before the exception.
            return new BillingResult(BillingResult.REMOTE_EXCEPTION, "Remote exception while querying purchases.");
        } catch (JSONException e) {
            // Thrown by the Purchase constructor when a verified data string is not a JSON object.
            return new BillingResult(BillingResult.BAD_RESPONSE, "Failed to parse purchase data.");
        }
        return new BillingResult(BillingResult.OK, "Success");
    }

    // The signed data must verify (SHA1withRSA) against the app's Base64 X.509 public key.
    public boolean verifyPurchase(String signedData, String signature) {
        // Null or empty data, key or signature never verifies.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is decoded and parsed on every call; a malformed key throws inside the try
            // and yields false instead of an exception.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            // Signature text that is not valid Base64 throws IllegalArgumentException, which is
            // also turned into false.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Reads RESPONSE_CODE: a null bundle or missing key gives OK, any Number is narrowed to int,
     * and any other type gives BAD_RESPONSE. For example, Long 7 gives 7, while the String "7"
     * gives -1002.
     */
    public static int getResponseCode(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code == null) {
            return BillingResult.OK;
        }
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        return BillingResult.BAD_RESPONSE;
    }
}
