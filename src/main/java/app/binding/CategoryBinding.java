/*
 * Concrete binding for the category layout. The public constructor collects the layout's views
 * into a slot array through viewIdMap, and the private one hands those slots to the base class,
 * tags the root view with this binding and marks everything dirty. The layout has no variables or
 * observed fields, so a rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.background.hd.live.wallpaper.R;

public class CategoryBinding extends CategoryBaseBinding  {

    public static final SparseIntArray  viewIdMap ;
    static {
        // Each view id gets a fixed slot, and the private constructor reads slot 1 as spacer and
        // slot 3 as listView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.spacer, 1);
        viewIdMap.put(R.id.vip_button, 2);
        viewIdMap.put(R.id.list_view, 3);
    }
    
    // views
    public final NestedScrollView rootLayout;
    /**
     * Starts non-zero, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    public long dirtyFlags = -1;
    
    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 is one more than the highest slot, which leaves slot 0 for the root
        // NestedScrollView read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    
    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // vipButton takes slot 2, which maps to vip_button, so clicks on it arrive with that id.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (Space) bindings[1]
            );
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the data binding library look this binding up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so clearing the flags is all a rebind does here.
                dirtyFlags = 0l;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Non-zero means pending; only executeBindings() resets it to 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
