/*
 * Decides at most once per calendar day whether to open VipActivity, keeping the last show time in
 * SPUtils under a fixed key. scheduleWorker enqueues a periodic WorkManager request and installs
 * showVipIfDue as the TaskScheduler listener, so the check runs on the main thread whenever that
 * handler gets a message. The screen opens only once BaseApplication.flyerInitDone is set and
 * neither the VIP flag nor the user's VIP state is set.
 */
package app.schedule;

import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.prisanex.box.BaseApplication;
import com.prisanex.box.activity.VipActivity;
import com.prisanex.box.service.WorkerDailyShowVip;

import com.blankj.utilcode.util.SPUtils;
import app.data.GlobalParams;
import app.data.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class VipScheduler {
    public static volatile VipScheduler instance;
    public long lastShowTime;

    public VipScheduler() {
        long currentTime = System.currentTimeMillis();
        lastShowTime = SPUtils.getInstance().getLong("live_wallpaper_last_show_time", currentTime);
        // A missing entry falls back to now and is stored. A first run therefore counts as already
        // shown today, and the first offer waits for the next calendar day.
        if (currentTime == lastShowTime) {
            SPUtils.getInstance().put("live_wallpaper_last_show_time", lastShowTime);
        }
    }

    public static VipScheduler getInstance() {
        if (instance == null) {
            synchronized (VipScheduler.class) {
                if (instance == null) {
                    instance = new VipScheduler();
                }
            }
        }
        return instance;
    }

    public void scheduleWorker() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        scheduler.logMessage("setTask");
        scheduler.listener = this::showVipIfDue;
        int intervalMinutes = 30;
        int backoffMinutes = 10;
        int initialDelay = 10;
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // Runs every 30 minutes after a 10 minute initial delay, only with a connected network,
        // and retries with a linear 10 minute backoff. Each call enqueues a new request.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(WorkerDailyShowVip.class, intervalMinutes, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, backoffMinutes, TimeUnit.MINUTES)
                .setInitialDelay(initialDelay, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(BaseApplication.instance).enqueue(request);
    }

    public final void showVipIfDue() {
        if (BaseApplication.flyerInitDone && !GlobalParams.getInstance().isVipEnabled() && !UserInfo.getInstance().isVip()) {
            long currentTime = System.currentTimeMillis();
            // Days are compared as yyyy-MM-dd strings in the default time zone, so a show at 23:50
            // followed by a check at 00:10 counts as a new day.
            if (!new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastShowTime)).equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTime)))) {
                lastShowTime = currentTime;
                SPUtils.getInstance().put("live_wallpaper_last_show_time", lastShowTime);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context.
                Intent intent = new Intent(BaseApplication.instance, VipActivity.class);
                intent.putExtra("source", 6);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance.startActivity(intent);
            }
        }
    }
}
