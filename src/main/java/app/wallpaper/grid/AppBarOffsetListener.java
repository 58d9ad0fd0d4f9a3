/*
 * Fades the home toolbar in as the app bar collapses, over the first offset pixels of scrolling.
 */
package app.wallpaper.grid;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final HomeFragment fragment;
    public final int offset;

    public AppBarOffsetListener(HomeFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is expanded and negative when it is scrolled. With
        // offset 500, an offset of -250 gives alpha 0.5, and -500 or lower gives 1.
        if (verticalOffset > -offset) {
            fragment.binding.toolbar.setAlpha(-verticalOffset * 1.0f / offset);
        } else {
            fragment.binding.toolbar.setAlpha(1f);
        }
    }
}
