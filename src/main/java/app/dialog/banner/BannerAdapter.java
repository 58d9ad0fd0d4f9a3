/*
 * Supplies ViewPager pages as BannerCard views, all built once in the constructor, one per page.
 * With circle set and more than two items, the holder and data lists are padded with copies of the
 * last two items in front and the first two behind. This lets BannerPageListener jump from a copy
 * back to the real page it mirrors. Cards stay in cards by position and are only added to or
 * removed from the container on demand. CardScaleListener reads cards, count and the elevation
 * pair to animate them during scrolls.
 */
package app.dialog.banner;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter<T> extends PagerAdapter implements BannerListener {
    public List<BannerCard> cards = new ArrayList<>();
    public List<BannerItem<T>> holders = new ArrayList<>();
    public List<T> data = new ArrayList<>();
    public float elevation;
    public float maxElevation;
    public int originalCount;
    public int count;

    public BannerAdapter(Context context, List<BannerItem<T>> holders, List<T> data,
                         int cardType, float elevation, float maxElevation, boolean circle) {
        // Holders and data are paired by index, so lists of unequal size are rejected.
        if (holders.size() != data.size()) {
            throw new RuntimeException("The size of viewHolders and data should be same");
        }
        originalCount = data.size();
        // For example, items A, B, C become [B, C, A, B, C, A, B] with count 7, and the real pages
        // sit at positions 2 to 4.
        if (circle && originalCount > 2) {
            BannerItem<T> itemLast2 = holders.get(originalCount - 2);
            BannerItem<T> itemLast1 = holders.get(originalCount - 1);
            BannerItem<T> itemFirst = holders.get(0);
            BannerItem<T> itemCopyFirst = holders.get(1);
            this.holders.add(itemLast2);
            this.holders.add(itemLast1);
            this.holders.addAll(holders);
            this.holders.add(itemFirst);
            this.holders.add(itemCopyFirst);

            T dataLast2 = data.get(originalCount - 2);
            T dataLast1 = data.get(originalCount - 1);
            T dataFirst = data.get(0);
            T dataCopyFirst = data.get(1);
            this.data.add(0, dataLast2);
            this.data.add(1, dataLast1);
            this.data.addAll(data);
            this.data.add(2 + originalCount, dataFirst);
            this.data.add(dataCopyFirst);
            count = originalCount + 4;
        } else {
            // Without padding, the caller's lists themselves are kept rather than copies of them.
            this.holders = holders;
            this.data = data;
            count = originalCount;
        }

        this.elevation = elevation;
        // The stored maxElevation is the base elevation times the given factor, while each card
        // still receives the raw factor.
        this.maxElevation = elevation * maxElevation;

        for (int i = 0; i < count; ++i) {
            BannerCard<T> card = new BannerCard<T>(context, elevation, maxElevation, cardType);
            card.bind(this.holders.get(i), this.data.get(i));
            cards.add(card);
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerCard card = cards.get(position);

        // Cards near either end are reset to full size and base elevation before display, which
        // clears scaling left by an earlier scroll. With count 7 this covers positions 1 to 5.
        if (position >= 1 && position <= 3 || position <= count - 2 && position >= count - 4) {
            FrameLayout cardView = card.getCardView();
            if (cardView != null) {
                cardView.setScaleX(1.0f);
                cardView.setScaleY(1.0f);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cardView.setElevation(elevation);
                }
            }
        }

        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((BannerCard) object);
    }
}
