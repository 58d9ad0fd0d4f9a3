/*
 * Spaces a horizontal list. The item at adapter position 0 gets spacing on its left, and every
 * item gets spacing on its right, so each gap and both ends are spacing wide.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 给第一个子view添加左间距
 */
public class LeadingSpacingDecoration extends RecyclerView.ItemDecoration {

    public float spacing;

    public LeadingSpacingDecoration(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0) {
            outRect.left = (int)this.spacing;
        }

        outRect.right = (int) this.spacing;
    }
}
