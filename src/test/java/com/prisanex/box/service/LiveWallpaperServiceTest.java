package com.prisanex.box.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;

import com.blankj.utilcode.util.SPUtils;
import com.prisanex.box.AppTestRunner;
import com.prisanex.box.BaseApplication;
import com.prisanex.box.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(AppTestRunner.class)
public class LiveWallpaperServiceTest {

    private static LiveWallpaperService service() {
        return Robolectric.buildService(LiveWallpaperService.class).create().get();
    }

    private static boolean receiverRegistered(LiveWallpaperService.WallpaperEngine engine) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(BaseApplication.instance).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() == engine.receiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anEngineIsMadeOnlyForAStoredPath() {
        assertNull(service().onCreateEngine());

        SPUtils.getInstance().put("box_wallpapar_path", "/sdcard/wallpaper.mp4");
        WallpaperService.Engine engine = service().onCreateEngine();
        assertEquals(Uri.fromFile(new File("/sdcard/wallpaper.mp4")), ((LiveWallpaperService.WallpaperEngine) engine).uri);
    }

    @Test
    public void theEnginePlaysMutedAndTheBroadcastSetsTheVolume() {
        File video = new File(BaseApplication.instance.getCacheDir(), "wallpaper.mp4");
        SPUtils.getInstance().put("box_wallpapar_path", video.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseApplication.instance, Uri.fromFile(video)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        LiveWallpaperService.WallpaperEngine engine = (LiveWallpaperService.WallpaperEngine) service().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        ShadowMediaPlayer player = shadowOf(engine.mediaPlayer);
        assertTrue(engine.mediaPlayer.isLooping());
        assertEquals(0f, player.getLeftVolume(), 0f);

        BaseApplication.instance.sendBroadcast(new Intent("com.slime.wallpaper").putExtra("action", 258));
        Loop.run(1);
        assertEquals(1f, player.getLeftVolume(), 0f);
        BaseApplication.instance.sendBroadcast(new Intent("com.slime.wallpaper").putExtra("action", 257));
        Loop.run(1);
        assertEquals(0f, player.getLeftVolume(), 0f);

        // Between the surface and the engine going, the broadcast finds no player and is ignored.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        BaseApplication.instance.sendBroadcast(new Intent("com.slime.wallpaper").putExtra("action", 258));
        Loop.run(1);

        assertTrue(receiverRegistered(engine));
        engine.onDestroy();
        assertFalse(receiverRegistered(engine));
    }
}
