/*
 * Only page selection is handled; scroll callbacks keep the empty defaults of
 * SimpleOnPageChangeListener.
 */
package app.wallpaper.grid;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the category tabs in step with the pager: a page shown selects its tab.
 */
public class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Page positions are used directly as tab indexes, so pages and tabs must be in the same
        // order.
        fragment.selectItem(position);
    }
}
