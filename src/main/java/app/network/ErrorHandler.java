package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for API requests.
 */
public class ErrorHandler implements Response.ErrorListener {
    public final ResponseListener listener;

    /**
     * The service argument is not kept; only the listener is stored.
     */
    public ErrorHandler(ApiService service, ResponseListener listener) {
        this.listener = listener;
    }

    // Any failure of the request (network, timeout, HTTP error) reaches the listener as an error.
    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            listener.onError();
        }
    }
}
