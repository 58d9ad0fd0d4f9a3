package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prisanex.box.R;
import com.prisanex.box.view.WallpaperPlayer;

public class PlayerBinding extends PlayerBaseBinding  {

    /**
     * wallpaper_view is slot 1 and slot 0 is the root, hence the count of 2 below.
     */
    public static final SparseIntArray  viewIdMap ;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wallpaper_view, 1);
    }
    
    // views
    public final LinearLayout rootLayout;
    /**
     * Starts non-zero, so c() reports pending work until a() runs.
     */
    public long dirtyFlags = -1;
    
    public PlayerBinding(b.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, viewIdMap));
    }
    
    private PlayerBinding(b.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WallpaperPlayer) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under the dataBinding tag key.
        root.setTag(b.l.g.a_2.dataBinding, this);
        // Runs after rootLayout is assigned.
        e();
    }
    
    @Override
    public void a() {
        synchronized(this) {
                dirtyFlags = 0l;
        }
    }
    
    @Override
    public boolean c() {
        // Non-zero means pending; only a() resets it to 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void e() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        d();
    }
}
