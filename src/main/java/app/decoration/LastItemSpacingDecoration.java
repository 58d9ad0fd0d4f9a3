/*
 * Adds bottomSpacing only below the item whose adapter position equals itemCount - 1 and leaves
 * other offsets untouched. itemCount is fixed at construction, so it must be updated whenever the
 * adapter's size changes.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public float bottomSpacing;
    public int itemCount;

    public LastItemSpacingDecoration(float bottomSpacing, int itemCount) {
        this.bottomSpacing = bottomSpacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == itemCount - 1) {
            outRect.bottom = (int) bottomSpacing;
        }
    }
}
