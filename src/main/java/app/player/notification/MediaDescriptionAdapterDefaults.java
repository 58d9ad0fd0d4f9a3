/*
 * Gives a fixed sub-text for a media notification: given any adapter and player, it returns null
 * without reading either.
 */
package app.player.notification;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class MediaDescriptionAdapterDefaults {
    
    public static CharSequence getCurrentSubText(PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
        return null;
    }
}
