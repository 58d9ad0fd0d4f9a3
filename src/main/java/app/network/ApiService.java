/*
 * Builds and queues GET requests on one Volley queue. newRequest merges the caller's parameters
 * with attribution values and writes them as a sorted query string after the API path. It passes
 * the same map on as the request body, along with a cached User-Agent header. Replies go to
 * StringResponseListener, which unwraps the Result envelope, and failures go to ErrorHandler; both
 * end at the caller's ResponseListener.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;

import app.data.AppsFlyerTracker;
import app.data.DeviceIds;


import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiService {

    public Context appContext;
    public RequestQueue requestQueue;

    public ApiService(Context context) {
        // Keeps only the application context, so a long-lived instance holds no Activity.
        appContext = context.getApplicationContext();
        BaseHttpStack httpStack = new HurlStack();
        requestQueue = Volley.newRequestQueue(context, httpStack);
    }

    public <T> JsonRequest newRequest(String api, Map<String, String> params, ResponseListener<T> responseListener, Type type) {
        Map<String, String> headers = getUserAgentHeaders();
        Map<String, String> newParams = new HashMap<>();
        // Copies into a fresh map so the added keys never change the caller's map; null params
        // means no caller parameters.
        if (params != null) {
            newParams.putAll(params);
        }
        // aq is set on every request and replaces any caller value: one fixed value when the
        // tracker's status is "Non-organic", the other for anything else, including a null status.
        String aq = "Non-organic".equals(AppsFlyerTracker.getInstance().trackStatus) ? "fou" : "shi";
        newParams.put("aq", aq);
        String media = AppsFlyerTracker.getInstance().mediaSource;
        if (!TextUtils.isEmpty(media)) {
            newParams.put("media", media);
        }
        Response.Listener<String> listener = createListener(api, responseListener, type);
        StringBuilder builder = new StringBuilder(api);

        Set<String> keys = newParams.keySet();
        List<String> keyList = new ArrayList<>(keys);
        // Keys are sorted so the query has a stable order, e.g. {media=x, aq=y} becomes
        // "?aq=y&media=x".
        Collections.sort(keyList);

        StringBuilder paramsBuilder = new StringBuilder();
        String k, v;
        for (int i = 0; i < keyList.size(); i++) {
            k = keyList.get(i);
            v = newParams.get(k);
            try {
                // Only values are URL-encoded; keys go in as they are. If encoding throws, the raw
                // value is used.
                v = URLEncoder.encode(v, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The first pair opens with "?" and every pair but the last ends with "&"; with no
            // keys nothing is appended and the URL is the bare path.
            if (i == 0 && (keyList.size() - 1) == 0) {
                paramsBuilder = new StringBuilder("?" + paramsBuilder + k + "=" + v);
            } else if (i == 0) {
                paramsBuilder = new StringBuilder("?" + paramsBuilder + k + "=" + v + "&");
            } else if (i != (keyList.size() - 1)) {
                paramsBuilder.append(k);
                paramsBuilder.append("=");
                paramsBuilder.append(v);
                paramsBuilder.append("&");
            } else {
                paramsBuilder.append(k);
                paramsBuilder.append("=");
                paramsBuilder.append(v);
            }
        }

        final String url = builder.append(paramsBuilder.toString()).toString();
        // ErrorHandler reports any Volley failure to the same ResponseListener as onError.
        Response.ErrorListener errorListener = new ErrorHandler(this, responseListener);
        JsonRequest request = new JsonRequest(Request.Method.GET, url, headers, newParams, listener, errorListener);
        requestQueue.add(request);
        return request;
    }

    /**
     * Returns a new map on each call, holding at most the User-Agent header.
     */
    public Map<String, String> getUserAgentHeaders() {
        Map<String, String> headers = new HashMap<>();
        DeviceIds deviceIds = DeviceIds.getInstance();
        // build the user agent once and cache it
        if (deviceIds.userAgent == null) {
            String version = String.valueOf(1000090008);
            String versionName = AppUtils.getAppVersionName(appContext.getPackageName());
            String deviceId = deviceIds.getDeviceId();
            // E.g. "<http.agent> android/LiveWallpaper/<version code>/<version name>/<deviceId>"; the
            // device id is fixed when the string is first built.
            deviceIds.userAgent = String.format("%s android/%s/%s/%s/%s", System.getProperty("http.agent"), "LiveWallpaper", version, versionName, deviceId);
        }
        String userAgent = deviceIds.userAgent;
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }
        return headers;
    }

    /**
     * Each request gets its own listener, bound to its target type and the caller's listener.
     */
    public final <T> Response.Listener<String> createListener(String api, ResponseListener<T> listener, Type type) {
        return new StringResponseListener(this, api, type, listener);
    }

}
