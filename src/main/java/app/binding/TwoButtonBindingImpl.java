/*
 * Binds a two-button layout, looking both buttons up by id once at construction. The private
 * constructor hands them to the parent as positive and negative. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings clears the flag. setVariable and onFieldChange
 * always return false because nothing is bound or observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.background.hd.live.wallpaper.R;

public class TwoButtonBindingImpl extends AbstractTwoButtonBinding {

  /**
   * Slot numbers for each id, with the root at slot 0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // negativeButton takes slot 1 and positiveButton slot 2.
    sViewsWithIds.put(R.id.negativeButton, 1);
    sViewsWithIds.put(R.id.positiveButton, 2);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings is true until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public TwoButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 3 slots: the root and the two buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TwoButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes first because the parent takes the positive button before the negative one.
    super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last so requestRebind() sees both buttons and the root assigned.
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
   * Sets the flag under the lock, then requests a rebind from the base class.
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
