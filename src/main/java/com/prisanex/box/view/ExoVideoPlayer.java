/*
 * A PlayerView that plays a list of raw resources or a list of URIs with ExoPlayer, back to back
 * and without controls. Each constructor runs initPlayerView, which sets zoom resizing and the
 * dataSourceFactory that both kinds of source read through. The setters store one kind of source,
 * clear the other and call startPlayback. startPlayback uses getMediaSource to turn the stored
 * items into MediaSources, concatenates them, wraps them in a loop when autoReplay is set, and
 * attaches a newly built player that starts as soon as it is ready. release stops and frees the
 * current player.
 */
package com.prisanex.box.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import com.background.hd.live.wallpaper.R;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ExoVideoPlayer extends PlayerView {

    public Context context;
    public SimpleExoPlayer player;

    /**
     * Only one of these arrays is set at a time, because each setter nulls the other. If both were
     * filled, getMediaSource would use the raw ids.
     */
    public Uri[] uris;
    public int[] rawResourceIds;
    public boolean autoReplay = false;
    /**
     * Built in initPlayerView with a user agent derived from the app name. It is used for both raw
     * and URI sources.
     */
    public DataSource.Factory dataSourceFactory;

    public interface ExoCompletionListener {

    }

    public ExoCompletionListener completionListener;

    public ExoVideoPlayer(Context context) {
        super(context);
        initPlayerView(context);
    }

    public ExoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayerView(context);
    }

    public ExoVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayerView(context);
    }

    /**
     * The null check and the reset make a second call do nothing.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * This flag is read only when startPlayback runs, so it must be set before the video is set in
     * order to take effect.
     */
    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    public void setOnCompletionListener(ExoCompletionListener listener) {
    }

    public void setRawResource(int rawResource) {
        setRawResourceIds(new int[] {
                rawResource
        });
    }

    /**
     * Returns null when nothing usable was produced, so startPlayback then returns without
     * creating a player.
     */
    private MediaSource[] getMediaSource() {
        List<MediaSource> sourceList = new ArrayList<>();
        if (rawResourceIds != null && rawResourceIds.length > 0) {
            for (int resourceId : rawResourceIds) {
                MediaSource source = null;
                // Each id is handled on its own: an id that fails to open is printed and skipped.
                // For example, ids [a, bad, c] give two sources.
                try {
                    RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
                    Uri rawUri = RawResourceDataSource.buildRawResourceUri(resourceId);
                    DataSpec dataSpec = new DataSpec(rawUri);
                    // Opening resolves the resource. Only its Uri is kept, the source is closed,
                    // and reading goes through dataSourceFactory.
                    rawResourceDataSource.open(dataSpec);
                    MediaItem mediaItem = new MediaItem.Builder()
                            .setUri(rawResourceDataSource.getUri()).build();
                    rawResourceDataSource.close();
                    source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (source != null) {
                    sourceList.add(source);
                }
            }
        } else if (uris != null && uris.length > 0) {
            for (Uri videoUri : uris) {
                MediaItem mediaItem = new MediaItem.Builder().setUri(videoUri).build();
                MediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                sourceList.add(source);
            }
        }
        if (sourceList.isEmpty()) {
            return null;
        } else {
            // The array is sized to the list so that toArray fills it in place, keeping the
            // playback order.
            MediaSource[] mediaSourceList = new MediaSource[sourceList.size()];
            sourceList.toArray(mediaSourceList);
            return mediaSourceList;
        }
    }

    public final void initPlayerView(Context context) {
        this.context = context;

        // Zoom fills the whole view and crops whatever overflows instead of leaving bars.
        this.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getString(R.string.app_name)));
    }

    public void setVideoUri(Uri uri) {
        setVideoUris(new Uri[] {
                uri
        });
    }

    public void setRawResourceIds(int[] rawResource) {
        this.uris = null;
        this.rawResourceIds = rawResource;
        startPlayback();
    }

    public void setVideoUris(Uri[] uris) {
        this.rawResourceIds = null;
        this.uris = uris;
        startPlayback();
    }

    /**
     * Each call builds a new player and assigns it to the field and the view, replacing the
     * previous reference.
     */
    public final void startPlayback() {
        MediaSource[] mediaSources = getMediaSource();
        if (mediaSources == null) {
            return;
        }
        ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource(mediaSources);
        MediaSource playSource = mediaSource;

        if (autoReplay) {
            // A count of Integer.MAX_VALUE repeats the concatenated list so many times that it
            // behaves as an endless loop.
            int loops = Integer.MAX_VALUE;
            playSource = new LoopingMediaSource(mediaSource, loops);
        }

        // This scaling mode crops the video to fill the surface, matching the zoom resize mode set
        // on the view.
        player = new SimpleExoPlayer.Builder(context)
                .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                .setBandwidthMeter(new DefaultBandwidthMeter.Builder(context).build())
                .setTrackSelector(new DefaultTrackSelector(context))
                .setLoadControl(new DefaultLoadControl.Builder().build())
                .build();


        this.setPlayer(player);

        // Hides the playback controls, so the view only shows the video.
        this.setUseController(false);


        player.setMediaSource(playSource);

        // Logs every state change; state == Player.STATE_ENDED is reached only when autoReplay is
        // off.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                LogUtils.i("onPlaybackStateChanged: state = " + state);
                if (state == Player.STATE_ENDED) {
                    if (completionListener != null) {
                    }
                }
            }
        });
        // prepare() starts loading, and setPlayWhenReady(true) makes playback begin by itself once
        // enough is buffered.
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
