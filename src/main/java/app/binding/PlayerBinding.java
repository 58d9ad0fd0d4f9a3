/*
 * Concrete binding for the player layout. The public constructor collects the root LinearLayout
 * and the wallpaper view into a two-slot array through viewIdMap. The private one passes slot 1 to
 * the base class, keeps slot 0 as rootLayout, tags the root with this binding and marks it dirty.
 * There are no variables or observed fields, so a rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.view.WallpaperPlayer;

public class PlayerBinding extends PlayerBaseBinding  {

    public static final SparseIntArray  viewIdMap ;
    static {
        viewIdMap = new SparseIntArray();
        // wallpaper_view takes slot 1, the only slot besides the root's slot 0, which is why the
        // count below is 2.
        viewIdMap.put(R.id.wallpaper_view, 1);
    }
    
    // views
    public final LinearLayout rootLayout;
    /**
     * Starts non-zero, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    public long dirtyFlags = -1;
    
    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    
    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WallpaperPlayer) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the data binding library look this binding up from the root view.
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
