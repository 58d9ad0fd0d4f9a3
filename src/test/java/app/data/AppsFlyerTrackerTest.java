/*
 * Checks the attribution flow: the startup timeout when no conversion data arrives, how organic
 * and non-organic reports are stored through SPUtils, and that the device id stays the same across
 * instances.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.prisanex.box.AppTestRunner;
import com.prisanex.box.BaseApplication;
import com.prisanex.box.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class AppsFlyerTrackerTest {

    /**
     * Builds a conversion payload with the three keys the tracker stores; null arguments stay as
     * null entries.
     */
    private static Map<String, Object> conversion(String status, String media, String campaign) {
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", status);
        data.put("media_source", media);
        data.put("campaign", campaign);
        return data;
    }

    @Test
    public void withoutAttributionTheStatusTimesOutAndTheStartGoesOn() {
        // No conversion data is sent, so after Loop.run(14) init is still pending, and it must
        // finish through the timeout path within Loop.until's limit of 5.
        Loop.run(14);
        assertFalse(BaseApplication.flyerInitDone);
        assertTrue(Loop.until(() -> BaseApplication.flyerInitDone, 5));
        // The timeout path stores "Timeout" as the status, leaves params at version "7" and marks
        // init as completed.
        assertEquals("Timeout", SPUtils.getInstance().getString("box_wallpapar_af_status"));
        assertEquals("7", GlobalParams.getInstance().params.version);
        assertTrue(SPUtils.getInstance().getBoolean("box_wallpapar_init_flyer_completed"));
    }

    @Test
    public void organicThenNonOrganicIsFixedAndKeepsTheFirstSourceAndCampaign() {
        AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
        tracker.onConversionDataSuccess(conversion("Organic", "", null));
        assertEquals("Organic", SPUtils.getInstance().getString("box_wallpapar_af_status"));
        // The first report also sets af_first_time.
        assertTrue(SPUtils.getInstance().getBoolean("box_wallpapar_af_first_time"));

        tracker.onConversionDataSuccess(conversion("Non-organic", "ads_network", "spring"));
        // A second non-organic report leaves media and campaign as the first one set them,
        // "ads_network" and "spring".
        tracker.onConversionDataSuccess(conversion("Non-organic", "other_network", "autumn"));
        assertEquals("Non-organic", SPUtils.getInstance().getString("box_wallpapar_af_status"));
        assertEquals("ads_network", SPUtils.getInstance().getString("box_wallpapar_af_media"));
        assertEquals("spring", SPUtils.getInstance().getString("box_wallpapar_af_campaign"));
        assertTrue(Loop.until(() -> BaseApplication.flyerInitDone, 5));
    }

    @Test
    public void nonOrganicIsNotTurnedBackToOrganic() {
        AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
        tracker.onConversionDataSuccess(conversion("Non-organic", "ads_network", "spring"));
        // An organic report that follows a non-organic one changes neither the in-memory
        // trackStatus nor the stored status.
        tracker.onConversionDataSuccess(conversion("Organic", null, null));
        assertEquals("Non-organic", tracker.trackStatus);
        assertEquals("Non-organic", SPUtils.getInstance().getString("box_wallpapar_af_status"));
    }

    @Test
    public void theDeviceIdIsMadeOnceAndKept() {
        String id = DeviceIds.getInstance().getDeviceId();
        assertFalse(id.isEmpty());
        // A new DeviceIds object returns the same id, so the id is read from shared storage and
        // not held only by one instance; clearing the singleton shows the same.
        assertEquals(id, new DeviceIds().getDeviceId());
        DeviceIds.instance = null;
        assertEquals(id, DeviceIds.getInstance().getDeviceId());
    }
}
