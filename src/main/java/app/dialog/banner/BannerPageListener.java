/*
 * Keeps a circular CardBanner looping: once a scroll settles on a padding copy, it jumps without
 * animation to the real page that copy mirrors. Page selections are only logged.
 */
package app.dialog.banner;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.prisanex.box.view.banner.CardBanner;

public class BannerPageListener implements ViewPager.OnPageChangeListener {
    public final CardBanner banner;

    public BannerPageListener(CardBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.v("CardBanner", "onPageSelected: position " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int currentItem = banner.getCurrentItem();
            if (banner.circle) {
                // For example, with count 7, settling on 5 (the copy of the first item) jumps to
                // 2, and settling on 1 (the copy of the last item) jumps to 4.
                if (currentItem == banner.cardAdapter.count - 2) { // 尾部->头
                    banner.setCurrentItem(2, false);
                }
                if (currentItem == 1) { // 头部->末尾
                    banner.setCurrentItem(banner.cardAdapter.count - 3, false);
                }
            }
        }
    }
}
