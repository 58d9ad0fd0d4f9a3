package app.network;

import d.b.c.p;

/**
 * Error listener for API requests.
 */
public class ErrorHandler implements p.a_2 {
    public final ResponseListener listener;

    /**
     * The service argument is not kept; only the listener is stored.
     */
    public ErrorHandler(ApiService service, ResponseListener listener) {
        this.listener = listener;
    }
}
