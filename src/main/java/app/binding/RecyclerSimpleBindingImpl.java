package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.background.hd.live.wallpaper.R;

public class RecyclerSimpleBindingImpl extends AbstractRecyclerSimpleBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // button_view, title_view and recycler_view take slots 1 to 3, and the root takes slot 0.
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public RecyclerSimpleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 4 spans slots 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RecyclerSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // recyclerView comes from slot 3 and titleView from slot 2, so argument order does not follow
    // slot order.
    super(bindingComponent, root, 0, (Button) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // No bindings to execute; only clears the dirty flags.
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Cleared under the lock so hasPendingBindings() cannot observe a partly written long.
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
      mDirtyFlags = 1L;
    }
    // Called outside the synchronized block, so requestRebind() runs without holding this monitor.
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
