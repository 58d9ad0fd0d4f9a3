/*
 * Waits for each of two asynchronous steps in turn, so that the order upload has finished before
 * the refresh asks whether the device is VIP.
 */
package com.prisanex.box;

import static org.junit.Assert.assertTrue;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

import app.data.UserInfo;
import app.purchase.OrderUploader;
import app.purchase.billing.Purchase;

/**
 * Makes this device VIP the way the app learns it: an order uploaded to the backend stand-in, then
 * the user refresh.
 */
public final class Vip {
    private Vip() {
    }

    public static void makeDeviceVip() throws Exception {
        // A non-empty purchase token, since an order with an empty one is refused.
        JSONObject order = new JSONObject().put("productId", "vip").put("purchaseToken", "token");
        AtomicBoolean uploaded = new AtomicBoolean();
        new OrderUploader(BaseApplication.instance).uploadOrder(0, new Purchase("subs", order.toString(), "sig"),
                new OrderUploader.OrderUploadListener() {
                    // A failed upload sets nothing, so it shows up as the assertion below failing
                    // after 10 s of clock and its real-time wait.
                    @Override
                    public void onUploadFailed(Purchase purchase, int errorCode, Exception exception) {
                    }

                    @Override
                    public void onUploaded(Purchase purchase) {
                        uploaded.set(true);
                    }
                });
        assertTrue(Loop.until(uploaded::get, 10));
        UserInfo.getInstance().refresh(null);
        // The refresh answers asynchronously, so the VIP status is polled for up to 10 s.
        assertTrue(Loop.until(() -> UserInfo.getInstance().isVip(), 10));
    }
}
