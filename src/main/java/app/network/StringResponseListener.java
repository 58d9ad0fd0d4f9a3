package app.network;

import d.b.c.p;

import java.lang.reflect.Type;

/**
 * Listener for string responses of API requests.
 */
public class StringResponseListener implements p.b_2<String> {

    public final Type type;
    public final ResponseListener listener;

    /**
     * Only type and listener are kept; the service and api path are not stored.
     */
    public StringResponseListener(ApiService service, String api, Type type, ResponseListener listener) {
        this.type = type;
        this.listener = listener;
    }

}
