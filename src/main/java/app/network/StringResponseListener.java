package app.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.prisanex.box.http.Result;

import java.lang.reflect.Type;

/**
 * Listener for string responses of API requests.
 */
public class StringResponseListener implements Response.Listener<String> {

    public final Type type;
    public final ResponseListener listener;

    /**
     * Only type and listener are kept; the service and api path are not stored.
     */
    public StringResponseListener(ApiService service, String api, Type type, ResponseListener listener) {
        this.type = type;
        this.listener = listener;
    }

    // The body is a Result envelope whose data has the stored type; code 0 means success.
    @Override
    public void onResponse(String response) {
        Result result;
        try {
            result = new Gson().fromJson(response, new ParameterizedTypeImpl(Result.class, new Type[] {type}));
        } catch (RuntimeException e) {
            result = null;
        }
        if (result == null || result.code != 0) {
            listener.onError();
        } else {
            listener.onSuccess(result.data);
        }
    }
}
