/*
 * Supplies one WallpaperGridFragment page per category in the list, each given its category id as
 * an argument. getItemPosition always returns POSITION_NONE, so notifyDataSetChanged makes the
 * pager drop and re-add every page.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisanex.box.model.WallpaperData;

import app.wallpaper.grid.WallpaperGridFragment;

import java.util.List;

public class WallpaperPagerAdapter extends FragmentPagerAdapter {

    public List<WallpaperData> wallpapers;

    public WallpaperPagerAdapter(final FragmentManager fm, List<WallpaperData> wallpapers) {
        super(fm);
        this.wallpapers=wallpapers;
    }

    @Override
    public int getCount() {
        return this.wallpapers.size();
    }

    // One grid per category, told its category id.
    @Override
    public Fragment getItem(int position) {
        WallpaperGridFragment fragment = new WallpaperGridFragment();
        Bundle args = new Bundle();
        // The category id is the grid's only argument, stored under WallpaperData.CATEGORY_ID.
        args.putInt(WallpaperData.CATEGORY_ID, wallpapers.get(position).id);
        fragment.setArguments(args);
        return fragment;
    }

    // Grids are kept per category id, and looked up again whenever the catalog changes.
    @Override
    public long getItemId(int position) {
        return wallpapers.get(position).id;
    }

    @Override
    public int getItemPosition(Object object) {
        // With ids from getItemId, a category that is still present gets its existing fragment
        // back rather than a new one.
        return POSITION_NONE;
    }
}
