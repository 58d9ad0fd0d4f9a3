/*
 * Binds a layout with a cover image, a title and a list inside a card and a container. The public
 * constructor looks the views up by id, and the private one passes them to the parent in its own
 * argument order. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * clears the flag. With no variables or observed fields, setVariable and onFieldChange always
 * return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;
import com.background.hd.live.wallpaper.R;

public class RecyclerListBindingImpl extends AbstractRecyclerListBinding {

  /**
   * Slot numbers for each id, with slot 0 kept for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.card_container, 2);
    sViewsWithIds.put(R.id.cover, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.list_view, 5);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;
  /**
   * Starts with every bit set, so the binding reads as pending before the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 6 slots: the root plus five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 (list_view) becomes the list, 3 the cover, 4 the title, 2 the card container and 1
    // the container. The parent's argument order is not the slot order.
    super(bindingComponent, root, 0, (RecyclerView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (RCRelativeLayout) bindings[2], (RelativeLayout) bindings[1]);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after every field is set, so requestRebind() sees a complete binding.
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
