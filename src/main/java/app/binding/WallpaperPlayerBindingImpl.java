package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gcssloop.widget.RCRelativeLayout;
import com.background.hd.live.wallpaper.R;
import com.prisanex.box.view.WallpaperPlayer;

/**
 * Uses the same ids and slots as the preview and video bindings, but the root is an
 * RCRelativeLayout.
 */
public class WallpaperPlayerBindingImpl extends AbstractWallpaperPlayerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.video_view, 2);
  }

  // views
  @NonNull
  public final RCRelativeLayout mboundView0;
  public long mDirtyFlags = -1L;

  public WallpaperPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 3 covers the root, image_view and video_view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WallpaperPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (WallpaperPlayer) bindings[2]);
    this.mboundView0 = (RCRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Kept after all assignments so requestRebind() sees a fully built binding.
    invalidateAll();
  }

  // No bindings to execute; only clears the dirty flags.
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // Reports whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Replaces every other bit with the single bit 1.
      mDirtyFlags = 1L;
    }
    // Called outside the lock, so requestRebind() never runs while this monitor is held.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
