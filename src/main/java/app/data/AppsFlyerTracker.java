/*
 * Records the install attribution status reported by the AppsFlyer SDK and stores it, with media
 * source and campaign, in SharedPreferences. Once a status is known it triggers a GlobalParams
 * fetch, which sends that campaign. init registers this object as the conversion listener. When no
 * status was stored before, init also starts a 15-second main-thread timer. Conversion data, a
 * conversion failure or the timer then goes through reportStatus, which logs the first status
 * once, persists it and fetches parameters. A status stored by an earlier launch skips the timer,
 * and parameters are fetched at once with the callback given to init.
 */
package app.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.prisanex.box.BaseApplication;

import app.callback.ResultCallback;

import com.facebook.appevents.AppEventsLogger;
import analytics.tracking.EventLogger;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责AppsFlyerLib的监听及初始化
 */
public class AppsFlyerTracker implements AppsFlyerConversionListener, Handler.Callback {

    /**
     * Lazily created single instance; see getInstance.
     */
    public static AppsFlyerTracker instance;
    public BaseApplication context;
    /**
     * Last accepted status, restored from preferences; while it is empty the timeout and the
     * first-status event are still pending.
     */
    public String trackStatus;
    public String mediaSource;
    public String campaign;

    // 统计状态超时的handler
    public Handler handler;
    // 开始统计状态的时间
    public long startTime;
    /**
     * Passed to every GlobalParams.fetch made here; it can fire more than once, because a later
     * change to Non-organic fetches again.
     */
    public ResultCallback callback;

    /**
     * Restores the values saved by earlier launches; the TextUtils.isEmpty checks below treat a
     * missing value as not yet known.
     */
    public AppsFlyerTracker() {
        context = BaseApplication.instance;
        trackStatus = SPUtils.getInstance().getString("box_wallpapar_af_status");
        mediaSource = SPUtils.getInstance().getString("box_wallpapar_af_media");
        campaign = SPUtils.getInstance().getString("box_wallpapar_af_campaign");
    }

    /**
     * Creates the instance on first use, re-checking under the class lock so concurrent first
     * calls build only one.
     */
    public static AppsFlyerTracker getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerTracker.class) {
                if (instance == null) {
                    instance = new AppsFlyerTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the callback before registering this listener, so conversion callbacks always find
     * it; setCustomerUserId uses DeviceIds.getDeviceId, which generates and persists an id on
     * first use.
     */
    public void init(ResultCallback cb) {
        this.callback = cb;
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", this, context);
        // 设置CustomerUserId为deviceId
        AppsFlyerLib.getInstance().setCustomerUserId(DeviceIds.getInstance().getDeviceId());
        AppsFlyerLib.getInstance().startTracking(context);
        // Only a launch with no stored status waits; startTime marks the start of the wait and is
        // later reported as af_status_time.
        if (TextUtils.isEmpty(trackStatus)) {
            // 15秒后超时
            handler = new Handler(Looper.getMainLooper(), this);
            // Message 0 after 15000 ms reaches handleMessage on the main looper, which ignores the
            // message code.
            handler.sendEmptyMessageDelayed(0, 15000);
            startTime = System.currentTimeMillis();
        } else {
            GlobalParams.getInstance().fetch(callback);
        }
    }

    /**
     * If a real status arrived within the 15 seconds, trackStatus is already set and the timeout
     * is dropped; otherwise "Timeout" becomes the recorded status.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 已经发出成功事件 不再发超时
        if (!TextUtils.isEmpty(trackStatus)) {
            return true;
        }
        reportStatus("Timeout");
        return true;
    }

    /**
     * Accepts a status only when none is stored, or when it is Non-organic and differs from the
     * stored one. With "Timeout" stored, a later "Non-organic" sends the fix event to AppsFlyer
     * and Facebook and overwrites it. With "Organic" stored, a later "Timeout" or "Failure" is
     * ignored.
     */
    public final void reportStatus(String status) {
        if (TextUtils.isEmpty(trackStatus)
                || (!trackStatus.equals(status) && "Non-organic".equals(status))) {
            if (TextUtils.isEmpty(trackStatus)) {
                // 第一次获取到状态
                Map<String, String> params = new HashMap<>();
                params.put("af_status", status);
                EventLogger.logEvent(context, "appsflyer_track_status", params);
            } else {
                // 状态变为Non-organic
                // 这个事件下面的参数不统计 只统计触发次数
                AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(), "appsflyer_track_status_fix", null);
                AppEventsLogger.newLogger(context).logEvent("appsflyer_track_status_fix", (Bundle) null);
            }
            // 已经发出 不再发超时
            trackStatus = status;
            // Persisting the status makes later launches take the no-timer path in init.
            SPUtils.getInstance().put("box_wallpapar_af_status", trackStatus);
            GlobalParams.getInstance().fetch(callback);
        }
    }

    /**
     * Media source and campaign keep the first non-empty values ever received and are never
     * overwritten by later conversion data.
     */
    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        LogUtils.d("onConversionDataSuccess");
        if (conversionData == null || conversionData.isEmpty()) {
            return;
        } else {
            String status = (String) conversionData.get("af_status");
            String media = (String) conversionData.get("media_source");
            String campaign = (String) conversionData.get("campaign");
            if (TextUtils.isEmpty(mediaSource) && !TextUtils.isEmpty(media)) {
                mediaSource = media;
                SPUtils.getInstance().put("box_wallpapar_af_media", mediaSource);
            }
            if (TextUtils.isEmpty(this.campaign) && !TextUtils.isEmpty(campaign)) {
                this.campaign = campaign;
                SPUtils.getInstance().put("box_wallpapar_af_campaign", this.campaign);
            }
            // status有时为null 上报tag为Empty
            reportStatus(TextUtils.isEmpty(status) ? "Empty" : status);

            // 首次
            if (!SPUtils.getInstance().getBoolean("box_wallpapar_af_first_time", false)) {
                // The flag is set before logging, so the time, media source and campaign events
                // are sent at most once while this preference persists.
                SPUtils.getInstance().put("box_wallpapar_af_first_time", true);
                long currentTime = System.currentTimeMillis();
                Map<String, String> timeParams = new HashMap<>();
                // Seconds since init began waiting, capped at 20. 7,400 ms gives 7. When
                // startTime is 0 the cap gives 20.
                int diffSecs = (int) ((currentTime - startTime) / 1000);
                if (diffSecs > 20) {
                    diffSecs = 20;
                }
                // Reported as whole seconds, so a wait under one second reports 0.
                timeParams.put("af_status_time", String.valueOf(diffSecs));
                EventLogger.logEvent(context, "appsflyer_track_time", timeParams);
                Map<String, String> mediaParams = new HashMap<>();
                // The three first-time events use the raw values of this callback, not the stored
                // mediaSource or campaign fields.
                if (TextUtils.isEmpty(media)) {
                    mediaParams.put("media_source", "empty");
                } else {
                    mediaParams.put("media_source", media);
                }
                EventLogger.logEvent(context, "appsflyer_media_source", mediaParams);
                Map<String, String> cParams = new HashMap<>();
                if (TextUtils.isEmpty(campaign)) {
                    cParams.put("campaign", "empty");
                } else {
                    cParams.put("campaign", campaign);
                }
                EventLogger.logEvent(context, "appsflyer_campaign", cParams);
            }
        }
    }

    /**
     * Logs a failure only while no status is known, then records "Failure", so the pending timeout
     * no longer reports.
     */
    @Override
    public void onConversionDataFail(String errorMessage) {
        LogUtils.d("onConversionDataFail");
        if (!TextUtils.isEmpty(trackStatus)) {
            // 已经获取到状态 不再打点
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("failure_status", TextUtils.isEmpty(errorMessage) ? "empty" : errorMessage);
        EventLogger.logEvent(context, "appsflyer_track_failure", params);
        reportStatus("Failure");
    }

    /**
     * Deep-link attribution callbacks are ignored.
     */
    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String errorMessage) {

    }
}
