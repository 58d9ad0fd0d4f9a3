/*
 * Concrete binding for the VIP layout. The public constructor collects the root ConstraintLayout
 * and three id-bearing views into a four-slot array through viewIdMap. The private one passes the
 * buttons and the title to the base class, keeps slot 0 as rootLayout, tags the root with this
 * binding and marks it dirty. With no variables or observed fields, a rebind only clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.background.hd.live.wallpaper.R;

public class VipBinding extends VipBaseBinding  {

    public static final SparseIntArray  viewIdMap ;
    static {
        // title_view sits at slot 2, between the buttons, so the constructor passes slot 3 as
        // rightButton before it passes slot 2 as titleView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.leftButton, 1);
        viewIdMap.put(R.id.title_view, 2);
        viewIdMap.put(R.id.rightButton, 3);
    }
    
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Starts non-zero, so hasPendingBindings() reports pending work before any executeBindings() call.
     */
    public long dirtyFlags = -1;
    
    public VipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    
    private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the data binding library look this binding up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so every final field is set before requestRebind() is reached.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0l;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() clears the flags; invalidateAll() makes it true again.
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

    /**
     * No layout variables exist, so every id is refused with false.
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
