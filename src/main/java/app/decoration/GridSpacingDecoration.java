/*
 * Sets horizontal and bottom offsets for grid items from their adapter position. An item in the
 * first column (position divisible by spanCount) gets edgeSpacing on its left and half of spacing
 * on its right. Every other column gets half of spacing on its left and edgeSpacing on its right.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public float spacing;
    public float edgeSpacing;

    public GridSpacingDecoration(Context context, float edgeSpacing, float spacing, int spanCount) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 2, edgeSpacing 16 and spacing 10, position 4 gets left 16 and right 5,
        // while position 5 gets left 5 and right 16.
        if (position % spanCount == 0) {
            outRect.left = (int) edgeSpacing;
            outRect.right = (int) (spacing / 2);
        } else  {
            outRect.left = (int) (spacing / 2);
            outRect.right = (int) edgeSpacing;
        }
        if (position == 0 || position == 1) {
            outRect.top = 0;
        }
        // Every item, including those in the last row, gets spacing below it.
        outRect.bottom = (int) spacing;
    }
}
