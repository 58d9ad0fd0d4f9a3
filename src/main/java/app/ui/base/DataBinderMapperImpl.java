/*
 * Maps layout resources to their generated binding classes for the data binding library. A layout
 * id is first turned into a local number from 1 to 18 through LAYOUT_ID_MAP. getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0" text,
 * and builds the matching binding. Layouts not in the map yield null. collectDependencies names
 * one further mapper from the library, and getLayoutId works the other way, from a tag back to a
 * resource id.
 */
package app.ui.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;

import com.background.hd.live.wallpaper.R;
import app.binding.WallpaperPreviewBindingImpl;
import app.binding.ButtonWebBindingImpl;
import app.binding.RecyclerSimpleBindingImpl;
import app.binding.FrameListBindingImpl;
import app.binding.LottieBindingImpl;
import app.binding.VideoDetailBindingImpl;
import app.binding.VideoListBindingImpl;
import app.binding.TwoButtonBindingImpl;
import app.binding.VipBinding;
import app.binding.CategoryBinding;
import app.binding.HomeBinding;
import app.binding.SettingsBinding;
import app.binding.WallpaperBinding;
import app.binding.PlayerBinding;
import app.binding.RecyclerListBindingImpl;
import app.binding.ImageTripleBindingImpl;
import app.binding.WallpaperPlayerBindingImpl;
import app.binding.WallpaperVideoBindingImpl;

import java.util.ArrayList;
import java.util.List;

//数据绑定映射器，按布局id创建对应的绑定类
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers for the switch below. Each must be positive and unique, and match one map
     * entry and one case, because SparseIntArray.get returns 0 for a missing key.
     */
    private static final int LAYOUT_ACTIVITYBROWSER = 1;
    private static final int LAYOUT_ACTIVITYCATEGORY = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYSTART = 4;
    private static final int LAYOUT_ACTIVITYVIP = 5;
    private static final int LAYOUT_ACTIVITYWALLPAPER = 6;
    private static final int LAYOUT_DIALOGCLEARCACHE = 7;
    private static final int LAYOUT_DIALOGWALLPAPEROFFER = 8;
    private static final int LAYOUT_FRAGMENTCATEGORY = 9;
    private static final int LAYOUT_FRAGMENTHOME = 10;
    private static final int LAYOUT_FRAGMENTSETTING = 11;
    private static final int LAYOUT_FRAGMENTWALLPAPERS = 12;
    private static final int LAYOUT_ITEMBANNER = 13;
    private static final int LAYOUT_ITEMCATEGORYCHILDWALLPAPER = 14;
    private static final int LAYOUT_ITEMCATEGORYPARENT = 15;
    private static final int LAYOUT_ITEMCATEGORYTAB = 16;
    private static final int LAYOUT_ITEMCATEGORYWALLPAPER = 17;
    private static final int LAYOUT_ITEMWALLPAPER = 18;

    /**
     * The initial capacity of 18 matches the entries put in the static block.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(18);//布局资源id到上面编号的映射



    static {
        // Runs once when the class loads, before any lookup reads the map. A layout missing here
        // gets null from getDataBinder even if the switch has a case for it.
        LAYOUT_ID_MAP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
        LAYOUT_ID_MAP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
        LAYOUT_ID_MAP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_ID_MAP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        LAYOUT_ID_MAP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        LAYOUT_ID_MAP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
        LAYOUT_ID_MAP.put(R.layout.dialog_clear_cache, LAYOUT_DIALOGCLEARCACHE);
        LAYOUT_ID_MAP.put(R.layout.dialog_wallpaper_offer, LAYOUT_DIALOGWALLPAPEROFFER);
        LAYOUT_ID_MAP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        LAYOUT_ID_MAP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        LAYOUT_ID_MAP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        LAYOUT_ID_MAP.put(R.layout.fragment_wallpapers, LAYOUT_FRAGMENTWALLPAPERS);
        LAYOUT_ID_MAP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
        LAYOUT_ID_MAP.put(R.layout.item_category_child_wallpaper, LAYOUT_ITEMCATEGORYCHILDWALLPAPER);
        LAYOUT_ID_MAP.put(R.layout.item_category_parent, LAYOUT_ITEMCATEGORYPARENT);
        LAYOUT_ID_MAP.put(R.layout.item_category_tab, LAYOUT_ITEMCATEGORYTAB);
        LAYOUT_ID_MAP.put(R.layout.item_category_wallpaper, LAYOUT_ITEMCATEGORYWALLPAPER);
        LAYOUT_ID_MAP.put(R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Every local number is at least 1, so a result of 0 means the layout id has no entry and
        // is not handled here.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
      if (localizedLayoutId <= 0) {
            // Null tells the caller that this mapper has no binding for the layout.
            return null;
        }
        Object tag = view.getTag();
      // A root without a tag cannot be checked, so this fails before the switch.
      if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own tag. For example, R.layout.item_banner maps to 13, and a
        // view tagged "layout/item_banner_0" gets a PlayerBinding. Any other tag throws
        // IllegalArgumentException naming the tag received.
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYBROWSER: {
                // equals is called on the literal, so any tag object can be compared: a tag that
                // is not a String never matches and ends in the throw below.
                if ("layout/activity_browser_0".equals(tag)) {
                    return new ButtonWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCATEGORY: {
                if ("layout/activity_category_0".equals(tag)) {
                    return new RecyclerSimpleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new FrameListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSTART: {
                if ("layout/activity_start_0".equals(tag)) {
                    return new LottieBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIP: {
                if ("layout/activity_vip_0".equals(tag)) {
                    return new VideoDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWALLPAPER: {
                if ("layout/activity_wallpaper_0".equals(tag)) {
                    return new VideoListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCLEARCACHE: {
                if ("layout/dialog_clear_cache_0".equals(tag)) {
                    return new TwoButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_clear_cache is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGWALLPAPEROFFER: {
                if ("layout/dialog_wallpaper_offer_0".equals(tag)) {
                    return new VipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wallpaper_offer is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCATEGORY: {
                if ("layout/fragment_category_0".equals(tag)) {
                    return new CategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSETTING: {
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new SettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTWALLPAPERS: {
                if ("layout/fragment_wallpapers_0".equals(tag)) {
                    return new WallpaperBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallpapers is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMBANNER: {
                if ("layout/item_banner_0".equals(tag)) {
                    return new PlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCATEGORYCHILDWALLPAPER: {
                if ("layout/item_category_child_wallpaper_0".equals(tag)) {
                    return new WallpaperPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_child_wallpaper is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCATEGORYPARENT: {
                if ("layout/item_category_parent_0".equals(tag)) {
                    return new RecyclerListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_parent is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCATEGORYTAB: {
                if ("layout/item_category_tab_0".equals(tag)) {
                    return new ImageTripleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_tab is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCATEGORYWALLPAPER: {
                if ("layout/item_category_wallpaper_0".equals(tag)) {
                    return new WallpaperPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_wallpaper is invalid. Received: " + tag);
            }
            // A new layout needs a new constant, a map entry and a case like this one, all with
            // the same local number.
            case LAYOUT_ITEMWALLPAPER: {
                if ("layout/item_wallpaper_0".equals(tag)) {
                    return new WallpaperVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
            }
        }
// Every number the map holds has a case above that returns or throws. This line is reached only if
// a map entry lacks a matching case.
return null;
    }

    /**
     * The array form runs the same checks as the single-view form but builds no binding: once the
     * checks pass, it returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array gives null before the map is read.
      if(views == null || views.length == 0) {
        return null;
      }
        // As above, 0 from the map means the layout is unknown.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
      if (localizedLayoutId <= 0) {
            return null;
        }
      // Only the first view's tag is checked, and only for being present.
      if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance of the library's base adapters mapper is made on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // Tags read "layout/<name>_0"; the layout is found by that name.
    @Override
    public int getLayoutId(String tag) {
        // "layout/" holds no underscore, so the last check fails only when the tag has no
        // underscore at all. For example, "layout/main" gives -1, and the method returns 0.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            return 0;
        }
        // Cuts between the prefix and the last underscore. For "layout/item_banner_0", the last
        // underscore is at index 18, so substring(7, 18) gives "item_banner". Inner underscores
        // stay, because only the last one is cut.
        String name = tag.substring(7, tag.lastIndexOf('_'));
        // Looks the name up as a layout in the app's own package. Resources.getIdentifier returns
        // 0 when no such layout exists.
        return Utils.getApp().getResources().getIdentifier(name, "layout", Utils.getApp().getPackageName());
    }

    // The layouts declare no variables.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
