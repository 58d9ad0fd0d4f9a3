/*
 * Opens the wallpaper screen for the banner at the holder's position when a banner page is tapped.
 */
package app.wallpaper.grid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prisanex.box.activity.WallpaperActivity;

public class WallpaperClickListener implements View.OnClickListener {

    public final HomeFragment.BannerItemHolder holder;

    public WallpaperClickListener(HomeFragment.BannerItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = holder.homeFragment.getActivity();
        // bannerItems is read at click time, so after loadBanners replaces the list, the stored
        // position indexes the new list.
        int id = holder.homeFragment.bannerItems.get(holder.position).id;
        int index = holder.homeFragment.bannerItems.get(holder.position).index;
        WallpaperActivity.start(activity, id, index);
    }

}
