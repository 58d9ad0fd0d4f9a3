/*
 * Binds a layout of three frames, each with an image and a label inside a content frame. The
 * public constructor looks the views up by id and the private one passes them to the parent in
 * frame order. invalidateAll then marks the binding dirty and requests a rebind, and
 * executeBindings clears the flag. With no variables or observed fields, setVariable and
 * onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.background.hd.live.wallpaper.R;

public class FrameListBindingImpl extends AbstractFrameListBinding {

  /**
   * These slot numbers decide where each view lands in the array. Slot 1 is the content frame, and
   * the frames follow in the order second, first, third.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_content, 1);
    sViewsWithIds.put(R.id.frame_second, 2);
    sViewsWithIds.put(R.id.second_image, 3);
    sViewsWithIds.put(R.id.second_label, 4);
    sViewsWithIds.put(R.id.frame_first, 5);
    sViewsWithIds.put(R.id.first_image, 6);
    sViewsWithIds.put(R.id.first_label, 7);
    sViewsWithIds.put(R.id.frame_third, 8);
    sViewsWithIds.put(R.id.third_image, 9);
    sViewsWithIds.put(R.id.third_label, 10);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings reports true before any rebind runs.
   */
  public long mDirtyFlags = -1L;

  public FrameListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 11 slots: the ten mapped ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FrameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders slots into the parent's first, second, third grouping. For example, slots 5, 6 and
    // 7 (frame_first, first_image, first_label) become the first frame's layout, image and label,
    // even though the map places them after the second frame.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[10]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding under the data binding key, so the library can fetch the
    // binding from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after all fields are set so requestRebind() sees a complete binding.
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
   * The layout declares no variables, so every variableId is rejected.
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
