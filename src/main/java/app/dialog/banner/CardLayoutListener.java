/*
 * Applies the card's elevation after its first layout pass, then removes itself so it runs only
 * once.
 */
package app.dialog.banner;

import android.view.ViewTreeObserver;

/**
 * Once the card is laid out, gives it the card's resting and maximum elevation.
 */
public class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BannerCard card;

    public CardLayoutListener(BannerCard card) {
        this.card = card;
    }

    @Override
    public void onGlobalLayout() {
        card.cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The maximum is the resting elevation times the card's scale, so an elevation of 8 with a
        // scale of 1.5 gives 12.
        card.cardView.setMaxCardElevation(card.elevation * card.scale);
        card.cardView.setCardElevation(card.elevation);
    }
}
