/*
 * Performs process-wide startup. MultiDex is installed first; onCreate then keeps a static
 * instance, initializes Fresco and the Facebook app-events logger, starts attribution, fetches the
 * advertising ID and schedules the VIP worker. StartActivity reads the static flags flyerInitDone
 * and splashShown to decide when the splash may move on.
 */
package com.prisanex.box;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import common.util.EventBus;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.data.AppsFlyerTracker;
import app.data.DeviceIds;
import app.schedule.VipScheduler;

public class BaseApplication extends Application {

    public static BaseApplication instance;
    public static boolean flyerInitDone;
    public static boolean splashShown;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        AppEventsLogger.activateApp(this);
        initFlyer();

        DeviceIds.getInstance().fetchGaid(this);

        VipScheduler.getInstance().scheduleWorker();
    }

    // Requests the remote params once, after the first attribution result.
    public final void initFlyer() {
        // The flag is persisted, so the message is posted at most once across launches. On later
        // launches the flag already starts true, and StartActivity does not need to wait for
        // attribution.
        flyerInitDone = SPUtils.getInstance().getBoolean("box_wallpapar_init_flyer_completed", false);
        AppsFlyerTracker.getInstance().init(result -> {
            if (!flyerInitDone) {
                flyerInitDone = true;
                SPUtils.getInstance().put("box_wallpapar_init_flyer_completed", true);
                EventBus.post("GetRemoteParamsMessage", null);
            }
        });
    }
}
