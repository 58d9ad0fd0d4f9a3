/*
 * Parses the signed JSON once, at construction, and keeps originalJson and signature exactly as
 * received.
 */
package app.purchase.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: its item type ("subs" or "inapp"), the signed
 * purchase data and the fields read from it.
 */
public class Purchase {
    public final String type;
    public final String originalJson;
    public final String signature;
    public final String orderId;
    public final String productId;
    public final String purchaseToken;

    public Purchase(String type, String originalJson, String signature) throws JSONException {
        this.type = type;
        this.originalJson = originalJson;
        this.signature = signature;
        // Throws JSONException when the text is not a JSON object, and then no Purchase is made.
        JSONObject json = new JSONObject(originalJson);
        // Missing fields become empty strings, not null.
        orderId = json.optString("orderId");
        productId = json.optString("productId");
        // The token is read from "token", then from "purchaseToken", and is empty if neither is
        // present.
        purchaseToken = json.optString("token", json.optString("purchaseToken"));
    }
}
