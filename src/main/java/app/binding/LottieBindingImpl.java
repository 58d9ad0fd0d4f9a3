/*
 * Binds a layout that holds only a Lottie animation view. The public constructor looks the view up
 * by id and the private one stores it through the parent. invalidateAll marks the binding dirty
 * and asks for a rebind, and executeBindings clears the flag. The layout has no variables or
 * observed fields, so setVariable and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.background.hd.live.wallpaper.R;

public class LottieBindingImpl extends AbstractLottieBinding {

  /**
   * Maps the animation view's id to slot 1; slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.animation_view, 1);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings is true right after construction.
   */
  public long mDirtyFlags = -1L;

  public LottieBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 2 slots: the root at 0 and the animation view at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LottieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[1]);
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, so every field is assigned before requestRebind is called.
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
