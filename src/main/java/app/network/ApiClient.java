/*
 * Exposes the two API calls through a lazily created shared client over one ApiService. Each call
 * builds its parameters and the type Gson should parse into, then hands them to
 * ApiService.newRequest, which queues the request; the result reaches the given ResponseListener.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.prisanex.box.model.WallpaperData;

import app.data.DeviceIds;
import app.model.VipStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient {

    public static ApiClient instance;

    public ApiService service;

    public ApiClient(Context context) {
        service = new ApiService(context);
    }

    /**
     * The Context from the first call creates the instance; contexts passed later are ignored.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(context);
                }
            }
        }
        return instance;
    }

    public void fetchUser(final ResponseListener<VipStatus> listener) {
        Map<String, String> params = new HashMap<>();
        String deviceId = DeviceIds.getInstance().getDeviceId();
        // device_id is left out, not sent empty, when no id is known.
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("device_id", deviceId);
        }
        service.newRequest("/v1/users/0", params, listener, VipStatus.class);
    }

    public void fetchWallpapers(Map<String, String> params, ResponseListener<List<WallpaperData>> listener) {
        // An anonymous TypeToken subclass keeps the generic list type, so Gson can read each
        // element as WallpaperData.
        Type type = new TypeToken<ArrayList<WallpaperData>>() {
        }.getType();
        service.newRequest("/v1/wallpaper/index", params, listener, type);
    }
}
