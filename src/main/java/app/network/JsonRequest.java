/*
 * Volley string request to the configured base URL that carries its parameters as a JSON body. The
 * headers and the serialized body are fixed at construction and handed to Volley through the
 * overridden getters.
 */
package app.network;

import android.text.TextUtils;

import app.config.ApiConfig;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonRequest extends StringRequest {
    public String body = null;
    public Map<String, String> headers;

    public JsonRequest(int method, String url, Map headers, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        // url is a path plus query string, with ApiConfig.BASE_URL put in front.
        super(method, ApiConfig.BASE_URL + url, listener, errorListener);
        this.headers = headers;
        // request timeout/retry settings and caching switch of the base request
        setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
        setShouldCache(false);
        body = (new JSONObject(params)).toString();
    }

    /**
     * Passing some request headers.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headerMap = new HashMap<>();
        if (headers != null) {
            headerMap.putAll(headers);
        }
        return headerMap;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Returning null stops Volley from form-encoding params; getBody supplies the JSON
        // instead.
        return null;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] bytes = null;
        // An empty body is raised as AuthFailureError, which Volley treats as a failed request.
        if (TextUtils.isEmpty(body)) {
            throw new AuthFailureError("encrypt encode error");
        }
        try {
            bytes = body.getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + "UTF-8", uee);
        }
        return bytes;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

}
