/*
 * Wraps one banner page as a centred LinearLayout that holds a single full-size CardView, whose
 * content view comes from a BannerItemHolder. bind can be called again on the same card: it
 * detaches the previous content from its parent before adding the newly created view.
 */
package app.dialog.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.wallpaper.grid.BannerItemHolder;

public class BannerCard<T> extends LinearLayout {
    public float elevation;
    public float scale;

    public CardView cardView;
    public int cardType;
    public View content;

    public BannerCard(Context context, float elevation, float scale, int cardType) {
        super(context);
        this.elevation = elevation;
        this.scale = scale;
        this.cardType = cardType;

        setGravity(Gravity.CENTER);

        cardView = new CardView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(cardView, lp);
        // A radius of zero gives square corners whatever the screen density.
        float radiusPx = 0;
        float density = getContext().getResources().getDisplayMetrics().density;
        cardView.setRadius(radiusPx * density);

        // The layout listener is registered once per card, in the constructor.
        cardView.getViewTreeObserver().addOnGlobalLayoutListener(new CardLayoutListener(this));
    }

    public void bind(BannerItem itemHolder, T data) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        if (content != null && content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // The holder must be a BannerItemHolder, or this cast throws.
        content = ((BannerItemHolder) itemHolder).createView(getContext(), data);
        cardView.addView(content, lp);
    }

    public CardView getCardView() {
        return cardView;
    }
}
