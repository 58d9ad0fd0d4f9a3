package app.adapter;

import b.m.a.i;
import b.m.a.p;

import com.prisanex.box.model.WallpaperData;

import java.util.List;

/**
 * Keeps the given list itself, not a copy, so edits to it change the size returned below.
 */
public class WallpaperPagerAdapter extends p {

    public List<WallpaperData> wallpapers;

    public WallpaperPagerAdapter(final i fm, List<WallpaperData> wallpapers) {
        super(fm);
        this.wallpapers=wallpapers;
    }

    @Override
    public int a() {
        return this.wallpapers.size();
    }
}
