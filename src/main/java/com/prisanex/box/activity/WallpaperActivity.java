/*
 * Shows one wallpaper from a category, picked by the category id and position passed to start, and
 * lets the user save it or apply it. initViews loads the item's photo through the image pipeline,
 * then for a video either plays the local file at once or attaches to the download that
 * DownloadQueue holds for its URL, queueing one if there is none. The shared downloadTask field
 * links download progress events to the preview, and onDestroy uses it to cancel. previewBitmap is
 * the fallback source for both saving an image and applying it.
 */
package com.prisanex.box.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.model.DownloadTask;
import com.prisanex.box.model.WallpaperData;
import com.prisanex.box.service.LiveWallpaperService;

import app.ui.base.BaseBindingActivity;
import app.binding.AbstractVideoListBinding;
import app.data.DownloadQueue;
import app.data.UserInfo;
import app.data.WallpaperRepository;
import app.storage.StorageUtils;
import app.web.WallpaperImageCallback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import common.util.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class WallpaperActivity extends BaseBindingActivity<AbstractVideoListBinding> {
	public static void start(Context context, int categoryId, int position) {
		Intent intent = new Intent(context, WallpaperActivity.class);
		intent.putExtra(WallpaperData.CATEGORY_ID, categoryId);
		intent.putExtra(WallpaperData.WALLPAPAR_POSITION, position);
		context.startActivity(intent);
	}

	/**
	 * Set in initViews before any other method runs; every other method reads it without a null
	 * check.
	 */
	public WallpaperData.ItemsBean currentItem;
	/**
	 * Read by saveToFile and setAsWallpaper but never assigned in this class; while it is null,
	 * saving a still image writes nothing.
	 */
	public Bitmap previewBitmap;
	/**
	 * Null for a still image or a video found locally at start-up, which makes
	 * onDownloadVideoProgress ignore every event.
	 */
	public DownloadTask downloadTask;

	public static final String[] PERMISSIONS = new String[] {
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_wallpaper;
	}

	@Override
	public void initViews() {

		// Registered here and unregistered in onDestroy.
		EventBus.register(this);

		Intent intent = getIntent();
		// Missing extras default to 0, which selects the first item of category 0.
		int categoryId = intent.getIntExtra(WallpaperData.CATEGORY_ID, 0);
		int position = intent.getIntExtra(WallpaperData.WALLPAPAR_POSITION, 0);

		currentItem = WallpaperRepository.getInstance().findWallpaper(categoryId)
				.items.get(position);

		binding.coverImage.setImageURI(currentItem.photo_url);

		// Load it to the memory cache.
		ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(currentItem.photo_url));
		requestBuilder.setProgressiveRenderingEnabled(true);
		ImageRequest imageRequest = requestBuilder.build();
		DataSource<CloseableReference<CloseableImage>> dataSource =
				Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);

		// Convert to local bitmap.
		WallpaperImageCallback callback = new WallpaperImageCallback(this);
		dataSource.subscribe(callback, CallerThreadExecutor.getInstance());

		if (currentItem.is_video) {
			binding.videoPlayer.setAutoReplay(true);

			// A video already on disk skips the queue entirely, and the card and title below stay
			// hidden.
			File videoFile = StorageUtils.findVideoFile(this, currentItem.video_url);
			if (videoFile != null) {
				showVideoPreview();
				return;
			}

			DownloadQueue downloadQueue = DownloadQueue.getInstance();
			DownloadTask downloadTask = null;
			// Matching by URL means that reopening the same video attaches to its running download
			// instead of queueing a second one.
			for (DownloadTask task : downloadQueue.tasks) {
				if (task.url.equals(currentItem.video_url)) {
					downloadTask = task;
					break;
				}
			}
			if (downloadTask == null) {
				// Queue a new download, numbered after the last queued task.
				DownloadTask lastTask = downloadQueue.tasks.size() > 0 ? downloadQueue.tasks.getLast() : null;
				downloadTask = new DownloadTask();
				// With a last task id of 7 the new one gets 8; with an empty queue it gets 1.
				downloadTask.taskId = lastTask != null ? lastTask.taskId + 1 : 1;
				downloadTask.url = currentItem.video_url;
				downloadTask.callback = null;
				downloadTask.file = StorageUtils.getCachedVideoFile(downloadQueue.context, currentItem.video_url);
				downloadTask.progress = 0L;
				downloadTask.status = DownloadTask.STATUS_WAITING;
				downloadQueue.tasks.add(downloadTask);
				downloadQueue.startNext();
			}
			// The local variable shadows the field, so this line is what publishes the task to the
			// progress handler and to onDestroy.
			this.downloadTask = downloadTask;

			// Shown while the download is pending; showVideoPreview hides them again once the file
			// exists.
			binding.cardLayout.setVisibility(View.VISIBLE);
			binding.titleText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.navigate_back:
				finish();
				break;
			case R.id.apply_it:
				setAsWallpaper();
				break;
			case R.id.prev_save:
				requestPermissions();
				break;
			case R.id.go_vip:
				VipActivity.start(this, 8);
				break;
		}
	}

	public final void requestPermissions() {
		// If any permission is missing, all of them are requested together; a denial does nothing,
		// so no file is written.
		boolean isGranted = true;
		for (String permission : PERMISSIONS) {
			if (!PermissionUtils.isGranted(permission)) {
				isGranted = false;
				break;
			}
		}
		if (isGranted) {
			saveToFile();
		}
		else {
			PermissionUtils.permission(PERMISSIONS).callback(new PermissionUtils.SimpleCallback() {
				@Override
				public void onGranted() {
					saveToFile();
				}

				@Override
				public void onDenied() {
				}
			}).request();
		}
	}

	public final void saveToFile() {
		if (currentItem.is_video) {
			File futureFile = StorageUtils.getExternalVideoFile(currentItem.video_url);
			File videoFile = StorageUtils.getCachedVideoFile(this, currentItem.video_url);

			// The cache folder is created before the copy, but an existing target file still stops
			// with the already-saved message.
			File externalCacheDir = StorageUtils.getExternalCacheDir();
			if (!externalCacheDir.exists() || !externalCacheDir.isDirectory()) {
				FileUtils.createOrExistsDir(StorageUtils.getExternalCacheDir());
			}

			if (FileUtils.isFileExists(futureFile)) {
				ToastUtils.showShort(R.string.have_bean_saved);
				return;
			}

			// Reached only when the target is absent, so createNewFile makes an empty file; a
			// failed creation is printed and the copy is still attempted.
			if (!futureFile.exists() || !futureFile.isFile()) {
				try {
					futureFile.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Copy the video file from the cache.
			if (FileUtils.copy(videoFile, futureFile)) {
				ToastUtils.showShort(R.string.wallpapar_save_success);
			}
		} else {
			String futureFile = StorageUtils.getExternalImageFile(currentItem.photo_url).getPath();
			// An image is saved from the in-memory bitmap rather than copied from a file, and this
			// branch shows no success message.
			if (previewBitmap != null && !TextUtils.isEmpty(futureFile)) {
				// Save it as a local file.
				BufferedOutputStream bos = null;
				try {
					bos = new BufferedOutputStream(new FileOutputStream(futureFile));
					// JPEG at quality 80. A FileNotFoundException is printed, as a failed video copy
					// is, and shows no message.
					previewBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					// Closing in finally releases the stream even when compress fails; a close
					// error is ignored.
					if (bos != null) {
						try {
							bos.close();
						} catch (IOException ignored) {
						}
					}
				}
			}
		}
	}

	public void setAsWallpaper() {
		if (currentItem.is_video) {
			// A video not yet fully downloaded cannot be applied, and the method does nothing.
			File file = StorageUtils.findVideoFile(this, currentItem.video_url);
			if (file != null) {
				LiveWallpaperService.setLiveWallpaper(this, file.getPath());
			}
		} else {
			File imgFile = StorageUtils.findImageFile(this, currentItem.photo_url);
			String futureFile = imgFile.getPath();

			Uri uri = null;
			// From API 24 a file URI passed to another app throws, so a content URI is built
			// instead; the authority must match the provider declared for this package.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider",
						new File(futureFile));
			} else {
				uri = Uri.fromFile(new File(futureFile));
			}

			// On these two vendor branches a successful start returns; if it throws, control falls
			// straight to setting the bitmap itself without trying the crop intent, because that
			// branch is an else-if.
			if (RomUtils.isHuawei()) {
				try {
					ComponentName cn = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Wallpaper");
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Without the read grant, the receiving app could not open the content URI.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("mimeType", "image/*");
					intent.setComponent(cn);

					startActivity(intent);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (RomUtils.isXiaomi()) {
				try {
					ComponentName cn = new ComponentName("com.android.thememanager", "com.android.thememanager.activity.WallpaperDetailActivity");
					Intent intent = new Intent("miui.intent.action.START_WALLPAPER_DETAIL");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("mimeType", "image/*");
					intent.setComponent(cn);

					startActivity(intent);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				try {
					// getCropAndSetWallpaperIntent rejects a URI that is not a content URI with
					// IllegalArgumentException, so below API 24, where uri is a file URI, control
					// falls through to setBitmap.
					Intent intent = WallpaperManager.getInstance(getApplicationContext())
							.getCropAndSetWallpaperIntent(uri);
					// NEW_TASK is needed because the intent is started from the application
					// context, not from an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getApplicationContext().startActivity(intent);
					return;
				} catch (IllegalArgumentException e) {
				}
			}

			try {
				// The last resort sets the in-memory preview bitmap directly, without cropping,
				// rather than the file resolved above.
				WallpaperManager.getInstance(this).setBitmap(previewBitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void onDownloadVideoProgress(DownloadTask task) {
		if (downloadTask == null) {
			return;
		}
		// Only this activity's task moves the bar, and only its status 3 calls showVideoPreview,
		// so another task's end does not restart the playing video.
		if (downloadTask.taskId == task.taskId) {
			// progress is cast to int before it goes to the bar.
			binding.progressBar.setProgress((int) task.progress);
		}

		if (task.status == DownloadTask.STATUS_SUCCESS && downloadTask.taskId == task.taskId) {
			showVideoPreview();
		}
	}

	public final void showVideoPreview() {
		File videoFile = StorageUtils.findVideoFile(this, currentItem.video_url);
		if (videoFile == null) {
			return;
		}
		Uri videoUrl = Uri.fromFile(videoFile);

		// A locked item for a non-VIP user hides the action bar and shows the container in its
		// place; onBecomeVipMessage reverses this later.
		if (!UserInfo.getInstance().isVip() && currentItem.is_locked) {
			binding.actionBar.setVisibility(View.INVISIBLE);
			binding.container.setVisibility(View.VISIBLE);
		} else {
			binding.actionBar.setVisibility(View.VISIBLE);
			binding.container.setVisibility(View.INVISIBLE);
		}

		binding.videoPlayer.setVisibility(View.VISIBLE);
		binding.cardLayout.setVisibility(View.INVISIBLE);
		binding.titleText.setVisibility(View.INVISIBLE);

		binding.videoPlayer.setVideoUri(videoUrl);
		// The cover stays up for one second while the player starts, so the screen is not blank
		// between the image and the first frame.
		binding.coverImage.postDelayed(() -> binding.coverImage.setVisibility(View.INVISIBLE), 1000);
	}

	public void onBecomeVipMessage(String message) {
		// The message text is ignored; only the current VIP state decides whether the lock layout
		// is lifted.
		if (!UserInfo.getInstance().isVip()) {
			return;
		}

		binding.actionBar.setVisibility(View.VISIBLE);
		binding.container.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBus.unregister(this);

		if (downloadTask != null) {
			// The task is the same object that is held in DownloadQueue's list, so this flag marks
			// the queued download itself.
			downloadTask.cancel = true;
		}

		if (binding.videoPlayer != null) {
			binding.videoPlayer.release();
		}
	}
}
