package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.background.hd.live.wallpaper.R;
import com.prisanex.box.view.WallpaperPlayer;

public class WallpaperPreviewBindingImpl extends AbstractWallpaperPreviewBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.video_view, 2);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;
  /**
   * Starts at -1L, with all bits set, so hasPendingBindings() reports dirty even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public WallpaperPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 3 covers slot 0 for the root plus image_view and video_view at slots 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WallpaperPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (WallpaperPlayer) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // This clears only the plain tag. The binding itself is stored next under a separate keyed
    // tag.
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last so that every field is assigned before requestRebind() is called.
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
    // Reads the long under the same lock as its writers, so the 64-bit value is seen whole.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Called after the lock is released, so requestRebind() never runs while this binding's monitor is held.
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
