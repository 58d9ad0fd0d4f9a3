/*
 * Supplies two identifiers, each cached in a field after the first read and stored in
 * SharedPreferences. The first is the Google advertising id, looked up off the main thread by
 * GaidTask on a cached thread pool. The second is a generated device id. fetchGaid starts the
 * lookup only when no advertising id is stored, and it always asks UserInfo to refresh.
 * getDeviceId builds its id once: it hashes build properties plus a timestamp with MD5, appends a
 * fixed suffix and encodes the result with EventLogger.encode.
 */
package app.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.callback.ResultCallback;

import analytics.tracking.EventLogger;
import com.blankj.utilcode.util.SPUtils;

import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 设备唯一标示ID
 */
public class DeviceIds {

    /**
     * Lazily created single instance; see getInstance.
     */
    public static DeviceIds instance;
    public ExecutorService executor;
    /**
     * Stays null while nothing is stored, so getGaid reads preferences again on each call until a
     * lookup has saved a value.
     */
    public String gaid;
    public String deviceId;
    public String fallbackId;
    public String userAgent;

    public DeviceIds() {
    }

    public static DeviceIds getInstance() {
        if (instance == null) {
            synchronized (DeviceIds.class) {
                if (instance == null) {
                    instance = new DeviceIds();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the advertising id on the executor and returns it to the callback on the main
     * thread; any exception during lookup yields null, which is also delivered.
     */
    public class GaidTask extends AsyncTask<Void, Void, String> {

        public Context context;
        public ResultCallback callback;

        public GaidTask(Context context, ResultCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public String doInBackground(Void... params) {
            String id = null;
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                id = adInfo.getId();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return id;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    /**
     * A failed or empty lookup stores nothing, so the next call tries again; the user refresh at
     * the end starts at once and does not wait for the lookup.
     */
    public void fetchGaid(final Context context) {
        String gaid = getGaid();
        if (TextUtils.isEmpty(gaid)) {
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    String result = (String) o;
                    if (!TextUtils.isEmpty(result)) {
                        SPUtils.getInstance().put("box_wallpapar_gaid", result);
                    }
                }
            };
            // Uses the application context, so the task holds no caller component such as an
            // Activity while it runs.
            GaidTask task = new GaidTask(context.getApplicationContext(), callback);
            if (executor == null) {
                // Created on the first lookup and reused by later ones.
                executor = Executors.newCachedThreadPool();
            }
            task.executeOnExecutor(executor);
        }
        UserInfo.getInstance().refresh(null);
    }

    public String getGaid() {
        if (gaid == null) {
            final SPUtils prefs = SPUtils.getInstance();
            gaid = prefs.getString("box_wallpapar_gaid", null);
        }
        return gaid;
    }

    /**
     * Returns the stored id when one exists, so the id is generated only once while preferences
     * persist.
     */
    public String getDeviceId() {
        if (deviceId == null) {
            final SPUtils prefs = SPUtils.getInstance();
            deviceId = prefs.getString("box_wallpapar_device_id", null);
            if (TextUtils.isEmpty(deviceId)) {
                // Joins nine build fields with underscores; DEVICE appears twice.
                String seed = String.format("%s_%s_%s_%s_%s_%s_%s_%s_%s", Build.BOARD, Build.BRAND, Build.DEVICE, Build.DEVICE, Build.HARDWARE,
                        Build.ID, Build.MODEL, Build.PRODUCT,
                        Build.USER);
                // extraId is always null here, so the seed always ends with System.nanoTime(),
                // giving different ids on identical hardware.
                String extraId = null;
                if (TextUtils.isEmpty(extraId)) {
                    seed += System.nanoTime();
                } else {
                    seed += "_";
                    seed += extraId;
                }
                String uniqueId = null;
                try {
                    // Turns the MD5 digest of the UTF-8 seed into 32 lowercase hex characters; the
                    // zero padding keeps each byte two characters wide, so 0x0A becomes "0a", not
                    // "a".
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.reset();
                    md5.update(seed.getBytes("UTF-8"));
                    byte[] array = md5.digest();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < array.length; ++i) {
                        String hex = Integer.toHexString(array[i] & 0x000000FF);
                        if (hex.length() == 1)
                            sb.append('0');
                        sb.append(hex);
                    }
                    uniqueId = sb.toString();
                } catch (Exception e) {
                }
                // If hashing threw, the fallback is an unhashed random UUID, a random double and
                // nanoTime joined together.
                if (!TextUtils.isEmpty(uniqueId)) {
                    seed = uniqueId;
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(UUID.randomUUID().toString());
                    sb.append(Math.random());
                    sb.append(System.nanoTime());
                    seed = sb.toString();
                }

                // Appends an underscore and a fixed number to either the hash or the fallback
                // before encoding.
                seed += "_";
                seed += 1000090008;
                deviceId = EventLogger.encode(seed);
                // Stored so later launches return the same id.
                SPUtils.getInstance().put("box_wallpapar_device_id", deviceId);
            }
        }
        return deviceId;
    }
}
