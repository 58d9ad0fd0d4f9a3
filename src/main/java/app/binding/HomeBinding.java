/*
 * Concrete binding for the home layout. The public constructor gathers the layout's seven
 * id-bearing views into an eight-slot array through viewIdMap. The private one passes them to the
 * base class in its parameter order, stores the root CoordinatorLayout, tags the root with this
 * binding and marks it dirty. With no variables or observed fields, a rebind only clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.background.hd.live.wallpaper.R;
import com.prisanex.box.view.banner.CardBanner;

public class HomeBinding extends HomeBaseBinding  {

    public static final SparseIntArray  viewIdMap ;
    static {
        // The private constructor reads these slots: app_bar 1, spacer 2 (as headerSpacer),
        // vip_button 3, banner_view 4, tool_bar 5, tab_list 6 and view_pager 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.spacer, 2);
        viewIdMap.put(R.id.vip_button, 3);
        viewIdMap.put(R.id.banner_view, 4);
        viewIdMap.put(R.id.tool_bar, 5);
        viewIdMap.put(R.id.tab_list, 6);
        viewIdMap.put(R.id.view_pager, 7);
    }
    
    // views
    public final CoordinatorLayout rootLayout;
    /**
     * Starts non-zero, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    public long dirtyFlags = -1;
    
    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slots 1 to 7 plus slot 0, which holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // vipButton takes slot 3, which is vip_button. viewPager comes from slot 7 although
        // it is the fourth argument.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (CardBanner) bindings[4]
            , (ViewPager) bindings[7]
            , (Space) bindings[2]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[5]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Any non-zero value marks pending work; requestRebind below schedules
            // executeBindings, which clears it.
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
