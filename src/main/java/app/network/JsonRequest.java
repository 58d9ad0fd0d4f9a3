package app.network;

import android.text.TextUtils;

import app.config.ApiConfig;

import d.b.c.p;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends params as a JSON body with the given headers, to ApiConfig.BASE_URL followed by the
 * relative path.
 */
public class JsonRequest extends d.b.c.v.i {
    public String body = null;
    public Map<String, String> headers;

    public JsonRequest(int method, String url, Map headers, Map params, p.b_2 listener, p.a_2 errorListener) {
        super(method, ApiConfig.BASE_URL + url, listener, errorListener);
        this.headers = headers;
        // request timeout/retry settings and caching switch of the base request
        n_2 = new d.b.c.f(15000, 1, 1.0F);
        j = false;
        // The body is built once here, e.g. params {aq=shi} become {"aq":"shi"}.
        body = (new JSONObject(params)).toString();
    }

    /**
     * Passing some request headers.
     */
    @Override
    public Map<String, String> d() throws d.b.c.a_2 {
        // A new map is returned each time, so callers cannot change the stored headers through it.
        Map<String, String> headerMap = new HashMap<>();
        if (headers != null) {
            headerMap.putAll(headers);
        }
        return headerMap;
    }

    @Override
    public Map<String, String> e() throws d.b.c.a_2 {
        return null;
    }

    @Override
    public byte[] a() throws d.b.c.a_2 {
        byte[] bytes = null;
        // An empty body fails the request with an error instead of sending nothing.
        if (TextUtils.isEmpty(body)) {
            throw new d.b.c.a_2("encrypt encode error");
        }
        try {
            bytes = new StringBuilder(body).toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + "UTF-8", uee);
        }
        return bytes;
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }

}
