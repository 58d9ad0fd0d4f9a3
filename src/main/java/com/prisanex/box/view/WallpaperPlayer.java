/*
 * A TextureView that plays one video muted with MediaPlayer and fills the view with it. Playback
 * needs both a surface, which arrives in onSurfaceTextureAvailable, and a URI, set through
 * setVideoUri. Whichever of the two comes second triggers preparePlayer, which rebuilds the player
 * and prepares it asynchronously. onPrepared then starts it, and onVideoSizeChanged crops the
 * picture to cover the view. With autoReplay set, onCompletion runs the same preparation again.
 * When the texture is destroyed, the surface and player are released, and a later surface starts a
 * new player for the same URI.
 */
package com.prisanex.box.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class WallpaperPlayer extends TextureView implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener,
        TextureView.SurfaceTextureListener {

    public Context context;
    public MediaPlayer mediaPlayer;

    public Uri videoUri = null;
    public Surface surface = null;

    /**
     * surfaceReady is true only between texture available and texture destroyed. preparing is true
     * only while an async prepare is pending.
     */
    public boolean surfaceReady;
    public boolean preparing;
    public boolean autoReplay = false;

    public interface PlayerCompletionListener {
    }

    public WallpaperPlayer(Context context) {
        this(context, null);
    }

    public WallpaperPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setSurfaceTextureListener(this);
    }

    // Scales the video to cover the whole view (center crop).
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
        // For example, a 1920x1080 video in a 1080x1920 view gives a video ratio of 1.78 and a
        // view ratio of 0.56, so scale = 1920/1080 = 1.78. setScale(1.78, 0.56) undoes the
        // texture's stretch to the view size, postScale makes the video 3413x1920, and tx = (1080
        // - 3413) / 2 = -1167 centers it horizontally, with ty = 0.
        float videoW = videoWidth;
        float videoH = videoHeight;
        float viewW = getWidth();
        float viewH = getHeight();

        // A zero size, as before layout or before the video size is known, would divide by zero,
        // so the transform is left unchanged.
        if (videoW <= 0 || videoH <= 0 || viewW <= 0 || viewH <= 0) {
            return;
        }
        float scaleVideo = videoW / videoH;
        float scaleView = viewW / viewH;
        float scale;
        // When the view is narrower than the video, the view's height sets the scale, so the
        // video's width overflows and is cropped evenly on both sides.
        if (scaleView < scaleVideo) {
            scale = viewH / videoH;
        } else {
            scale = viewW / videoW;
        }
        float scaleX = videoW / viewW;
        float scaleY = videoH / viewH;

        Matrix matrix = new Matrix();

        float translateOrigin = 0.5f;

        float tx = (viewW - videoW * scale) * translateOrigin;
        float ty = (viewH - videoH * scale) * translateOrigin;

        matrix.setScale(scaleX, scaleY, 0, 0);
        matrix.postScale(scale, scale, 0, 0);
        matrix.postTranslate(tx, ty);

        setTransform(matrix);
    }

    public final void preparePlayer() {
        if (!surfaceReady) {
            return;
        }
        // Calls are ignored while an async prepare is pending. onPrepared, onError and
        // releasePlayer clear this flag.
        if (preparing) {
            return;
        }
        if (videoUri == null) {
            return;
        }

        // releasePlayer runs first so that only one player draws to the surface. It also clears
        // preparing, which is then set again after prepareAsync.
        try {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // The wallpaper video is always muted. There is no setter for volume.
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setDataSource(context, videoUri);
            mediaPlayer.prepareAsync();
            // This is set only after prepareAsync returns, so if any step before it throws, the
            // flag stays false and a later call can try again.
            preparing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVideoUri(Uri uri) {
        this.videoUri = uri;
        preparePlayer();
    }

    /**
     * Works with no player, and always clears preparing so that the next preparePlayer is not
     * blocked.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        mediaPlayer = null;
        preparing = false;
    }

    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    public void setOnCompletionListener(PlayerCompletionListener listener) {
    }

    /**
     * Called once the async prepare finishes. Clearing preparing first lets later replays and URI
     * changes prepare again.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        preparing = false;
        player.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface is kept so that every new player in preparePlayer can draw to this same
        // texture.
        surface = new Surface(surfaceTexture);
        surfaceReady = true;
        // If a URI is already set, playback begins now. Otherwise it begins when setVideoUri is
        // called.
        preparePlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Clearing surfaceReady first makes any later preparePlayer return until a new texture
        // arrives.
        surfaceReady = false;
        surface.release();
        surface = null;
        releasePlayer();
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        preparing = false;
        // Returning false makes MediaPlayer call onCompletion next, so with autoReplay set, an
        // error leads to a fresh preparation.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // A replay rebuilds and prepares a whole new player rather than seeking back to the start.
        if (autoReplay) {
            preparePlayer();
        }
    }
}
