package com.prisanex.box.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.background.hd.live.wallpaper.R;
import com.blankj.utilcode.util.SPUtils;
import com.prisanex.box.AppTestRunner;
import com.prisanex.box.BaseApplication;
import com.prisanex.box.Loop;
import com.prisanex.box.Vip;
import com.prisanex.box.model.DownloadTask;
import com.prisanex.box.model.WallpaperData;
import com.prisanex.box.service.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import app.data.WallpaperDataCallback;
import app.data.WallpaperRepository;
import app.network.ApiClient;
import app.storage.StorageUtils;
import app.web.WallpaperImageCallback;
import common.util.EventBus;

@RunWith(AppTestRunner.class)
public class WallpaperActivityTest {

    // Category 4 of the server's catalog: a served clip, a missing clip, a locked image, an image.
    private static WallpaperActivity open(int position) {
        WallpaperRepository repository = WallpaperRepository.getInstance();
        ApiClient.getInstance(BaseApplication.instance).fetchWallpapers(new HashMap<>(), new WallpaperDataCallback(repository));
        assertTrue(Loop.until(() -> repository.findWallpaper(4) != null, 20));
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperData.ItemsBean item = repository.findWallpaper(4).items.get(position);
        StorageUtils.getCachedVideoFile(BaseApplication.instance, item.video_url).delete();
        StorageUtils.getExternalVideoFile(item.video_url).delete();
        StorageUtils.getExternalImageFile(item.photo_url).delete();
        Intent intent = new Intent(BaseApplication.instance, WallpaperActivity.class)
                .putExtra(WallpaperData.CATEGORY_ID, 4).putExtra(WallpaperData.WALLPAPAR_POSITION, position);
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    private static WallpaperActivity downloaded() {
        WallpaperActivity activity = open(0);
        assertTrue(Loop.until(() -> activity.downloadTask.status == DownloadTask.STATUS_SUCCESS, 20));
        return activity;
    }

    private static String toastText() {
        Loop.until(() -> ShadowToast.getLatestToast() != null, 1);
        // The toast utility shows its text in its own view.
        android.widget.TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    @Test
    public void aVideoDownloadsReportsProgressAndPlays() {
        WallpaperActivity activity = downloaded();
        assertEquals(100, activity.binding.progressBar.getProgress());
        assertTrue(StorageUtils.findVideoFile(activity, activity.currentItem.video_url).length() > 0);
        assertNotNull(activity.binding.videoPlayer.player);
        assertEquals(View.VISIBLE, activity.binding.videoPlayer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.actionBar.getVisibility());

        // Another queued video's end leaves this one playing.
        Object playing = activity.binding.videoPlayer.player;
        DownloadTask other = new DownloadTask();
        other.taskId = activity.downloadTask.taskId + 1;
        other.status = DownloadTask.STATUS_SUCCESS;
        EventBus.post("DownloadVideoProgress", other);
        assertEquals(playing, activity.binding.videoPlayer.player);
    }

    @Test
    public void aFailedDownloadLeavesNoFile() {
        WallpaperActivity activity = open(1);
        assertTrue(Loop.until(() -> activity.downloadTask.status == DownloadTask.STATUS_FAILED, 20));
        File file = StorageUtils.getCachedVideoFile(activity, activity.currentItem.video_url);
        assertFalse(file.exists());
        assertFalse(new File(file.getPath() + ".downloading").exists());
    }

    @Test
    public void savingAVideoWritesItOnceAndSaysSo() {
        WallpaperActivity activity = downloaded();
        activity.findViewById(R.id.prev_save).performClick();
        File saved = StorageUtils.getExternalVideoFile(activity.currentItem.video_url);
        assertEquals(StorageUtils.getCachedVideoFile(activity, activity.currentItem.video_url).length(), saved.length());
        assertEquals("Saved", toastText());

        activity.findViewById(R.id.prev_save).performClick();
        assertEquals("Already saved", toastText());
    }

    @Test
    public void aLoadedImageIsSavedAsJpeg() {
        WallpaperActivity activity = open(3);
        new WallpaperImageCallback(activity).onNewResultImpl(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        File saved = StorageUtils.getExternalImageFile(activity.currentItem.photo_url);
        assertTrue(saved.length() > 0);
        assertEquals(View.VISIBLE, activity.binding.actionBar.getVisibility());
    }

    @Test
    public void aLockedItemOpensOnlyForVip() throws Exception {
        WallpaperActivity activity = open(2);
        new WallpaperImageCallback(activity).onNewResultImpl(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        assertEquals(View.INVISIBLE, activity.binding.actionBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.container.getVisibility());
        assertFalse(StorageUtils.getExternalImageFile(activity.currentItem.photo_url).exists());

        EventBus.post("BecomeVIPMessage", null);
        assertEquals(View.INVISIBLE, activity.binding.actionBar.getVisibility());
        Vip.makeDeviceVip();
        assertEquals(View.VISIBLE, activity.binding.actionBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.container.getVisibility());
    }

    @Test
    public void settingAVideoStoresItsPathAndOpensTheLiveWallpaperChooser() {
        WallpaperActivity activity = downloaded();
        activity.findViewById(R.id.apply_it).performClick();

        File video = StorageUtils.findVideoFile(activity, activity.currentItem.video_url);
        assertEquals(video.getPath(), SPUtils.getInstance().getString("box_wallpapar_path"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
