/*
 * Holds the server-side config (PriceConfig), loaded from the "global_params" preference cache
 * when the object is created and replaced by each successful fetch. fetch sends the cached version
 * and the AppsFlyer campaign to the server and caches the response. It fills a missing product id
 * and price from the yearly VIP values. It then passes the new config to the callback, or null on
 * error. isAdsEnabled and isVipEnabled read tier flags from the current config.
 */
package app.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prisanex.box.BaseApplication;

import app.callback.ResultCallback;
import app.model.PriceConfig;
import app.network.ApiClient;
import app.network.ResponseListener;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责全局参数的获取和缓存
 */
public class GlobalParams {

    /**
     * Lazily created single instance; see getInstance.
     */
    public static GlobalParams instance;
    /**
     * Cached config from the previous successful fetch, or a default PriceConfig when nothing is
     * cached.
     */
    public PriceConfig params;

    public GlobalParams() {
        String json = SPUtils.getInstance().getString("global_params", null);
        if (!TextUtils.isEmpty(json)) {
            params = new Gson().fromJson(json, PriceConfig.class);
        } else {
            params = new PriceConfig();
        }
    }

    public static GlobalParams getInstance() {
        if (instance == null) {
            synchronized (GlobalParams.class) {
                if (instance == null) {
                    instance = new GlobalParams();
                }
            }
        }
        return instance;
    }

    /**
     * Ads count as on for any aqTier except "fou"; aqTier must be non-null here.
     */
    public boolean isAdsEnabled() {
        return !params.aqTier.equals("fou");
    }

    /**
     * VIP counts as on for any shTier except "fou"; shTier must be non-null here.
     */
    public boolean isVipEnabled() {
        return !params.shTier.equals("fou");
    }

    public void fetch(ResultCallback callback) {
        Map<String, String> args = new HashMap<>();
        // Each argument is sent only when non-empty, so a first launch with no cache and no
        // campaign sends none.
        if (!TextUtils.isEmpty(params.version)) {
            args.put("version", params.version);
        }
        String campaign = AppsFlyerTracker.getInstance().campaign;
        if (!TextUtils.isEmpty(campaign)) {
            args.put("campaign", campaign);
        }
        ApiClient client = ApiClient.getInstance(BaseApplication.instance);
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                PriceConfig result = (PriceConfig) o;
                if (result != null) {
                    // The cached string is parsed back with Gson by the constructor on the next
                    // launch.
                    SPUtils.getInstance().put("global_params", result.toString());
                    params = result;
                    PriceConfig current = params;
                    BaseApplication app = BaseApplication.instance;
                    // The defaults are filled after caching, so the stored copy lacks them and
                    // only a successful fetch adds them.
                    if (TextUtils.isEmpty(current.aqProductId)) {
                        current.aqProductId = current.getVipYearProductId(app);
                    }
                    if (TextUtils.isEmpty(current.aqPrice)) {
                        current.aqPrice = current.vipYearPrice;
                    }
                }
                // The callback also gets null when the server returns an empty result, the same as
                // on error.
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        };
        client.service.newRequest("/v1/zhipei/juquan", args, listener, PriceConfig.class);
    }
}
