/*
 * Runs the app's network-facing singletons against the ApiServer that AppTestRunner starts, and
 * checks what each one keeps afterwards: GlobalParams' fetched config, WallpaperRepository's
 * catalog and its SPUtils cache, and OrderUploader with UserInfo for VIP status. Every call is
 * asynchronous, so each test passes a callback that fills an AtomicReference and then drives the
 * main looper with Loop.until until that reference is set. Tests that need EventBus messages
 * register this instance first; the two handler methods only append a fixed name to messages,
 * which the assertions then search or count.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.prisanex.box.AppTestRunner;
import com.prisanex.box.BaseApplication;
import com.prisanex.box.Loop;
import com.prisanex.box.model.WallpaperData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.data.GlobalParams;
import app.data.UserInfo;
import app.data.WallpaperDataCallback;
import app.data.WallpaperRepository;
import app.purchase.OrderUploader;
import app.purchase.billing.Purchase;
import common.util.EventBus;

@RunWith(AppTestRunner.class)
public class ServerCallsTest {

    /**
     * Read by the Loop.until conditions, so a test only sees entries for messages posted after its
     * own EventBus.register call.
     */
    public final List<String> messages = new ArrayList<>();

    public void onBecomeVipMessage(String message) {
        messages.add("BecomeVIPMessage");
    }

    public void onWallpaperDataLoadFinished(String message) {
        messages.add("GetWallpaperDataFinishedMessage");
    }

    @After
    public void tearDown() {
        // Detaches this instance so that messages posted by later tests are not appended to it.
        EventBus.unregister(this);
    }

    @Test
    public void remoteConfigIsFetchedSavedAndReloaded() {
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback's argument is only checked for being non-null, so any value the fetch
        // passes in counts as finished.
        GlobalParams.getInstance().fetch(result::set);
        assertTrue(Loop.until(() -> result.get() != null, 20));

        assertEquals("7", GlobalParams.getInstance().params.version);
        assertEquals("$12.99", GlobalParams.getInstance().params.vipMonthPrice);
        // A fresh GlobalParams, not the singleton, must still read version 7, which holds only if
        // the fetch stored the params where the constructor loads them from.
        assertEquals("7", new GlobalParams().params.version);
    }

    @Test
    public void catalogReplacesAndCachesTheRepositoryData() {
        EventBus.register(this);
        WallpaperRepository repository = WallpaperRepository.getInstance();
        // An empty parameter map is sent; WallpaperDataCallback feeds the reply into the same
        // repository that findWallpaper reads below.
        ApiClient.getInstance(BaseApplication.instance).fetchWallpapers(new HashMap<>(), new WallpaperDataCallback(repository));
        assertTrue(Loop.until(() -> messages.contains("GetWallpaperDataFinishedMessage"), 20));

        WallpaperData cities = repository.findWallpaper(4);
        assertEquals("Cities", cities.display_category_name);
        // Media links must start with the local server's base URL plus /media/, so the catalog's
        // video files come from that same server.
        assertTrue(cities.items.get(0).video_url.startsWith(System.getProperty("api.base.url") + "/media/"));
        assertTrue(SPUtils.getInstance().getString("box_wallpapar_cache").contains("Cities"));
    }

    @Test
    public void anUploadedOrderMakesTheDeviceVipOnce() throws Exception {
        EventBus.register(this);
        // A refresh with no callback, given 2 s of clock, sets the starting state: the device is
        // not VIP before any order is uploaded.
        UserInfo.getInstance().refresh(null);
        Loop.run(2);
        assertFalse(UserInfo.getInstance().isVip());

        AtomicReference<String> upload = new AtomicReference<>();
        // Token tok-1 gives a valid order; the listener turns the outcome into the string checked
        // next.
        new OrderUploader(BaseApplication.instance).uploadOrder(0, purchase("tok-1"), listener(upload));
        assertTrue(Loop.until(() -> upload.get() != null, 20));
        assertEquals("uploaded", upload.get());

        AtomicReference<Object> refreshed = new AtomicReference<>();
        UserInfo.getInstance().refresh(refreshed::set);
        assertTrue(Loop.until(() -> refreshed.get() != null, 20));
        assertTrue(UserInfo.getInstance().isVip());
        // A second refresh once the device is already VIP; the count below must stay at 1, so this
        // refresh may not post another BecomeVIPMessage.
        UserInfo.getInstance().refresh(null);
        Loop.run(2);
        assertEquals(1, messages.stream().filter("BecomeVIPMessage"::equals).count());
    }

    @Test
    public void anOrderWithoutTokenIsRefused() throws Exception {
        AtomicReference<String> upload = new AtomicReference<>();
        // The empty purchase token must lead to onUploadFailed, not onUploaded.
        new OrderUploader(BaseApplication.instance).uploadOrder(0, purchase(""), listener(upload));
        assertTrue(Loop.until(() -> upload.get() != null, 20));
        assertEquals("failed", upload.get());
    }

    /**
     * Builds a subscription Purchase from the JSON fields the upload reads; only the token differs
     * between tests.
     */
    private static Purchase purchase(String token) throws Exception {
        JSONObject json = new JSONObject();
        json.put("orderId", "GPA.1");
        json.put("productId", "com.background.hd.live.wallpaper.vipyear");
        json.put("purchaseToken", token);
        return new Purchase("subs", json.toString(), "sig");
    }

    /**
     * Maps the two callbacks to the strings failed and uploaded, so a test can wait for either and
     * then assert which one came.
     */
    private static OrderUploader.OrderUploadListener listener(AtomicReference<String> outcome) {
        return new OrderUploader.OrderUploadListener() {
            @Override
            public void onUploadFailed(Purchase purchase, int errorCode, Exception exception) {
                outcome.set("failed");
            }

            @Override
            public void onUploaded(Purchase purchase) {
                outcome.set("uploaded");
            }
        };
    }
}
