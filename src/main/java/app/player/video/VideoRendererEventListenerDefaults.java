/*
 * Static no-op handlers for the video renderer's events: frames dropped, first frame rendered,
 * decoder initialised, renderer enabled or disabled, frame processing offset, input format change
 * and size change. Each takes the listener as its first argument, reads none of its arguments and
 * returns nothing, so calling any of them has no effect.
 */
package app.player.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoRendererEventListenerDefaults {

    public static void onDroppedFrames(VideoRendererEventListener videoRendererEventListener, int count, long elapsedMs) {
    }

    public static void onRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Surface surface) {
    }

    public static void onVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void onVideoEnabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void onVideoFrameProcessingOffset(VideoRendererEventListener videoRendererEventListener, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    public static void onVideoSizeChanged(VideoRendererEventListener videoRendererEventListener, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
