/*
 * Binds a layout with a back button, a title and a web view, looking each view up once and keeping
 * a dirty flag for the rebind cycle. The public constructor finds the views by id, and the private
 * one casts them into fields. invalidateAll then marks the binding dirty and requests a rebind,
 * and executeBindings later clears the flag. The layout has no variables or observed fields, so
 * setVariable and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.background.hd.live.wallpaper.R;

public class ButtonWebBindingImpl extends AbstractButtonWebBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;
  /**
   * Starts with every bit set, so the binding reads as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public ButtonWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and returns an array of 4 slots: the root at 0 plus the
    // three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ButtonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds: 1 is the back button, 2 the title and 3 the web view.
    super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (WebView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the data binding key, so the library can find it again
    // from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Kept after the field assignments so requestRebind() sees a fully built binding.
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
   * Sets the flag to 1 under the lock, then asks the base class to schedule executeBindings.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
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
