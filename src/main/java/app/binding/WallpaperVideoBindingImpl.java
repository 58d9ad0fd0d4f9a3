/*
 * Binds a layout that shows a still image and a WallpaperPlayer, looking both up by id once at
 * construction. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * clears the flag. The layout has no variables or observed fields, so setVariable and
 * onFieldChange always return false.
 */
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

public class WallpaperVideoBindingImpl extends AbstractWallpaperVideoBinding {

  /**
   * image_view takes slot 1 and video_view slot 2; the root fills slot 0.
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
   * Starts with every bit set, so hasPendingBindings is true right after construction.
   */
  public long mDirtyFlags = -1L;

  public WallpaperVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 3 slots: the root, the image view and the player.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WallpaperVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes the image view and slot 2 the player, matching the parent's argument order.
    super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (WallpaperPlayer) bindings[2]);
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, so all fields are assigned before requestRebind is called.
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

  /**
   * Sets the flag under the lock, then asks the base class to schedule executeBindings.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * The layout has no variables, so every variableId is rejected.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
