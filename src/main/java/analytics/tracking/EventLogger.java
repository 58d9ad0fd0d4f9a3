/*
 * Sends one named event with string parameters to both AppsFlyer and Facebook app events, and
 * Base64-encodes ids for sending.
 */
package analytics.tracking;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics events: each one goes to AppsFlyer and to Facebook app events.
 */
public class EventLogger {

    public static void logEvent(Context context, String name, Map<String, String> params) {
        Map<String, Object> values = new HashMap<>();
        Bundle bundle = new Bundle();
        // A null params map still sends the event, with an empty value map and an empty bundle.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                values.put(entry.getKey(), entry.getValue());
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        // AppsFlyer is handed the application context, while the Facebook logger is created from
        // the context passed in.
        AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(), name, values);
        AppEventsLogger.newLogger(context).logEvent(name, bundle);
    }

    // The form in which ids are sent: URL-safe Base64 of the text.
    public static String encode(String text) {
        // The UTF-8 bytes are encoded with '+' and '/' turned into '-' and '_', no line breaks and
        // '=' padding kept, so "ab?" gives "YWI_".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
