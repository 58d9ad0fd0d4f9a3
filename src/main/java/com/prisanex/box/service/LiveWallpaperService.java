/*
 * Plays a local video file as the system live wallpaper. setLiveWallpaper saves the file path in
 * SPUtils under "box_wallpapar_path" and opens the system chooser with this service preselected.
 * When the system then calls onCreateEngine, the path is read back and a WallpaperEngine loops the
 * file muted on the wallpaper surface. Each engine also listens for the "com.slime.wallpaper"
 * broadcast, whose "action" extra switches the sound on or off. The path must be stored before the
 * engine is created, and an empty path yields no engine.
 */
package com.prisanex.box.service;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.io.IOException;

public class LiveWallpaperService extends WallpaperService {

    /**
     * Lifecycle order: onCreate registers the receiver, onSurfaceCreated builds the player,
     * onSurfaceDestroyed frees it, and onDestroy unregisters the receiver.
     */
    public class WallpaperEngine extends Engine {

        public Context context;
        public Uri uri;
        public MediaPlayer mediaPlayer;
        public BroadcastReceiver receiver;

        public WallpaperEngine(Context context, Uri uri) {
            super();
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter("com.slime.wallpaper");
            receiver = new VolumeReceiver();
            // registerReceiver is the enclosing service's method, so the receiver stays registered
            // until this engine's onDestroy.
            registerReceiver(receiver, filter);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(receiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The surface and data source must be set before prepare(). Here prepare() is
            // synchronous, so the file is opened on this callback's thread before playback starts.
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setSurface(holder.getSurface());
                mediaPlayer.setDataSource(context, uri);
                mediaPlayer.setLooping(true);
                // Every new surface starts muted, even if a 258 broadcast arrived earlier; only a
                // later broadcast restores sound.
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Nulling the field lets the receiver's null check skip volume changes while no
            // surface exists.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Playback pauses while the wallpaper is hidden and resumes from the same point when
            // it is shown again.
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        // 257 mutes the wallpaper video, 258 restores full volume.
        public class VolumeReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives -1, which matches no case, so the volume stays as it is.
                int state = intent.getIntExtra("action", -1);
                // Without a surface there is no player to set.
                if (mediaPlayer == null) {
                    return;
                }
                // Any value other than 257 or 258 is ignored.
                switch (state) {
                    case 257:
                        mediaPlayer.setVolume(0, 0);
                        break;
                    case 258:
                        mediaPlayer.setVolume(1, 1);
                        break;
                }
            }
        }
    }

    @Override
    public Engine onCreateEngine() {
        // The path is read only when an engine is created, so saving a new path affects engines
        // created after that point.
        String path = SPUtils.getInstance().getString("box_wallpapar_path", null);
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            Uri uri = Uri.fromFile(new File(path));
            return new WallpaperEngine(LiveWallpaperService.this, uri);
        }
    }

    public static void setLiveWallpaper(Context context, String path) {

        try {
            // The static wallpaper is cleared first. A failure is only printed, and the chooser
            // still opens.
            context.clearWallpaper();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This is stored before the chooser starts because the engine the chooser creates reads
        // this key.
        SPUtils.getInstance().put("box_wallpapar_path", path);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, LiveWallpaperService.class)
        );
        context.startActivity(intent);
    }
}
