/*
 * Concrete binding for the settings layout. The public constructor gathers eight id-bearing views
 * plus the root into a nine-slot array through viewIdMap. The private one passes them to the base
 * class in its parameter order, keeps slot 0 as the root NestedScrollView, tags the root with this
 * binding and marks it dirty. No variables or observed fields exist, so a rebind only clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.background.hd.live.wallpaper.R;

public class SettingsBinding extends SettingsBaseBinding  {

    public static final SparseIntArray  viewIdMap ;
    static {
        // Slots run from 1 to 8, and the constructor's casts must name the same slot for each
        // view, or a view would land in the wrong field or fail its cast.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.spacer, 1);
        viewIdMap.put(R.id.vip_button, 2);
        viewIdMap.put(R.id.vip_layout, 3);
        viewIdMap.put(R.id.clear_text, 4);
        viewIdMap.put(R.id.privacy_layout, 5);
        viewIdMap.put(R.id.terms_layout, 6);
        viewIdMap.put(R.id.feedback_layout, 7);
        viewIdMap.put(R.id.version_text, 8);
    }
    
    // views
    public final NestedScrollView rootLayout;
    /**
     * Starts non-zero, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    public long dirtyFlags = -1;
    
    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 is the highest slot, 8, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    
    /**
     * Among the casts below, versionText reads slot 8, feedbackLayout slot 7, privacyLayout slot 5
     * and termsLayout slot 6, matching their ids in viewIdMap.
     */
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: vipButton is vip_button (2), cacheText is clear_text (4), divider is
        // spacer (1), and vipLayout is vip_layout (3).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (Space) bindings[1]
            , (TextView) bindings[8]
            , (RCRelativeLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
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
