/*
 * Grows and raises the two cards on either side of a scroll as the ViewPager reports offsets, then
 * forwards every event to an optional delegate. The direction comes from comparing the new offset
 * with lastOffset, so lastOffset is updated on every call, including the early return. Scaling is
 * applied only when maxScale is above 1, while elevation is always interpolated between the
 * adapter's base and maximum values.
 */
package app.dialog.banner;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardScaleListener implements ViewPager.OnPageChangeListener {
    public BannerListener adapter;
    public float lastOffset;
    public boolean scaleEnabled;
    public float scaleDelta;
    public ViewPager.OnPageChangeListener delegate;

    public CardScaleListener(BannerListener adapter, float maxScale) {
        this.adapter = adapter;
        // For example, maxScale 1.2 gives a scaleDelta of 0.2, and a maxScale of 1 or less leaves
        // scaling off.
        scaleDelta = maxScale - 1;
        if (scaleDelta > 0) {
            scaleEnabled = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float minElevation = ((BannerAdapter) adapter).elevation;
        float maxElevation = ((BannerAdapter) adapter).maxElevation;

        int left;
        int right;
        float rOffset;
        float lOffset;
        // A falling offset means the swipe runs backwards, so the roles of the two cards swap and
        // their offsets are mirrored.
        if (lastOffset > positionOffset) {
            right = position;
            left = position + 1;
            rOffset = 1 - positionOffset;
            lOffset = positionOffset;
        } else {
            right = position + 1;
            left = position;
            rOffset = positionOffset; // 缩放范围0->(maxScale-1)f
            lOffset = 1 - positionOffset; // 缩放范围(maxScale-1)->0
        }

        BannerAdapter bannerAdapter = (BannerAdapter) adapter;
        int count = bannerAdapter.count;

        // The last page has no right neighbour, so no card is indexed past cards; the event is
        // still kept and forwarded.
        if (right > count - 1 || left > count - 1) {
            lastOffset = positionOffset;
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            return;
        }

        // For example, going forward from position 3 at offset 0.25 with delta 0.2, card 3 scales
        // to 1.15 and card 4 to 1.05. Their elevations sit three quarters and one quarter of the
        // way from base to max.
        CardView leftView = ((BannerCard) bannerAdapter.cards.get(left)).getCardView();
        if (leftView != null) {
            if (scaleEnabled) {
                leftView.setScaleX(1 + lOffset * scaleDelta);
                leftView.setScaleY(1 + lOffset * scaleDelta);
            }
            leftView.setCardElevation(minElevation + (maxElevation - minElevation) * lOffset);
        }

        CardView rightView = ((BannerCard) bannerAdapter.cards.get(right)).getCardView();
        if (rightView != null) {
            if (scaleEnabled) {
                rightView.setScaleX(1 + rOffset * scaleDelta);
                rightView.setScaleY(1 + rOffset * scaleDelta);
            }
            rightView.setCardElevation(minElevation + (maxElevation - minElevation) * rOffset);
        }

        lastOffset = positionOffset;

        if (delegate != null) {
            delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (delegate != null) {
            delegate.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onPageScrollStateChanged(state);
        }
    }
}
