/*
 * Static no-op handlers for notification listener callbacks. Each takes the listener as its first
 * argument and ignores every argument. Two deprecated forms sit beside the current ones, which add
 * a dismissed-by-user or ongoing flag.
 */
package app.player.notification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationListenerDefaults {

    @Deprecated
    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId) {
    }

    @Deprecated
    public static void onNotificationStarted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification) {
    }

    /**
     * Shares its name with the deprecated overload above and differs from it only by the trailing
     * boolean.
     */
    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, boolean dismissedByUser) {
    }

    public static void onNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification, boolean ongoing) {
    }
}
