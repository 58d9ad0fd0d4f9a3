/*
 * Static no-op versions of three video listener callbacks: first frame rendered, surface size
 * change and video size change. Each takes the listener first and ignores every argument.
 */
package app.player.video;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerDefaults {

    public static void onRenderedFirstFrame(VideoListener videoListener) {
    }

    public static void onSurfaceSizeChanged(VideoListener videoListener, int width, int height) {
    }

    public static void onVideoSizeChanged(VideoListener videoListener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
