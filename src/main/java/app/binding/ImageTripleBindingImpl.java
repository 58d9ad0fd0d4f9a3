/*
 * Binds a rounded layout that holds three images and a title label. The public constructor looks
 * the views up by id, and the private one hands them to the parent in an order that differs from
 * the slot order. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * only clears the flag. setVariable and onFieldChange always return false because nothing is bound
 * or observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.background.hd.live.wallpaper.R;

public class ImageTripleBindingImpl extends AbstractImageTripleBinding {

  /**
   * Slot numbers for each id; the root fills slot 0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cover, 1);
    sViewsWithIds.put(R.id.action_arrow, 2);
    sViewsWithIds.put(R.id.cover_icon, 3);
    sViewsWithIds.put(R.id.title_text, 4);
  }

  // views
  @NonNull
  public final RCRelativeLayout mboundView0;
  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public ImageTripleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 5 slots: the root at 0 plus four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ImageTripleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (cover) becomes firstImage, slot 3 (cover_icon) becomes secondImage and slot 2
    // (action_arrow) becomes thirdImage. Slot 4 is the label.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);
    // The root must be an RCRelativeLayout, or this cast throws ClassCastException.
    this.mboundView0 = (RCRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view under the data binding key.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Kept last so requestRebind() runs only once all fields are set.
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
   * Marks the binding dirty under the lock, then requests a rebind from the base class.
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
