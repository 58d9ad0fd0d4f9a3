/*
 * Delivery is by reflection: the tag picks a method name from METHODS, and each registered
 * object's public one-argument method of that name gets the message. Posts from other threads are
 * queued to the main looper, while main-thread posts are delivered before post returns.
 */
package common.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one message bus. A screen registers itself; a post names a tag, and each registered
 * object with the subscriber method for that tag receives the message on the main thread.
 */
public class EventBus {

    // Tag -> the subscriber method that receives it.
    private static final Map<String, String> METHODS = new HashMap<>();

    static {
        METHODS.put("GetWallpaperDataFinishedMessage", "onWallpaperDataLoadFinished");
        METHODS.put("BecomeVIPMessage", "onBecomeVipMessage");
        METHODS.put("GetRemoteParamsMessage", "onInitFlyerFinishMessage");
        METHODS.put("CleanCacheFinishedMessage", "onCleanCacheFinishedMessage");
        METHODS.put("DownloadVideoProgress", "onDownloadVideoProgress");
    }

    /**
     * Copy-on-write, so a subscriber may register or unregister during delivery while the running
     * loop keeps its snapshot.
     */
    private static final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static void register(Object subscriber) {
        // Duplicates are judged by equals, so an object registered twice still receives each
        // message once.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(String tag, Object message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(tag, message));
        }
    }

    private static void deliver(String tag, Object message) {
        String name = METHODS.get(tag);
        // Tags with no entry in METHODS are dropped silently.
        if (name == null) {
            return;
        }
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                // getMethods includes inherited public methods, so a subscriber method declared in
                // a superclass also matches.
                if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                    try {
                        method.invoke(subscriber, message);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown by a subscriber stops delivery to the rest, and it
                        // reaches the poster or the main looper wrapped in a RuntimeException.
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
