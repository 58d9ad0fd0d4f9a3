/*
 * Receives the decoded preview bitmap from a Fresco request, stores it on WallpaperActivity, and
 * for still images chooses the controls to show. A locked item for a non-VIP user shows the
 * container and hides the action bar. Any other still image requests permissions and shows the
 * action bar. Failures do nothing, so the views keep their state.
 */
package app.web;

import android.graphics.Bitmap;
import android.view.View;

import com.prisanex.box.activity.WallpaperActivity;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import app.data.UserInfo;

public class WallpaperImageCallback extends BaseBitmapDataSubscriber {

    public final WallpaperActivity activity;

    public WallpaperImageCallback(WallpaperActivity activity) {
        this.activity = activity;
    }

    public void onNewResultImpl(Bitmap bitmap) {
        this.activity.previewBitmap=bitmap;

        // 동영상이 아닐 때만 처리: 잠긴 항목은 VIP가 아니면 잠금 화면을 보여준다
        if (!activity.currentItem.is_video){
            if (!UserInfo.getInstance().isVip() && activity.currentItem.is_locked) {
                activity.binding.actionBar.setVisibility(View.INVISIBLE);
                activity.binding.container.setVisibility(View.VISIBLE);
                // Returning here skips requestPermissions for locked content.
                return;
            }
            activity.requestPermissions();
            activity.binding.actionBar.setVisibility(View.VISIBLE);
            activity.binding.container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }
}
