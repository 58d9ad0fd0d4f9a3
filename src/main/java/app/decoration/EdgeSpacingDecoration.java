package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal offsets only. Position 0 gets the full edge size on its left, position spanCount - 1
 * gets it on its right, and every inner side gets a quarter. For example, edgeSize 40 gives 40 at
 * the outer edges and 10 on each inner side.
 */
public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public float edgeSize;
    public int spanCount;
    public EdgeSpacingDecoration(float edgeSize, int spanCount) {
        this.edgeSize = edgeSize;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = spanCount;
        if (itemPosition == 0) { // 第一个元素
            outRect.left = (int) edgeSize;
            outRect.right = (int) (edgeSize / 4);
        } else if (itemPosition == itemCount - 1) { // 最后一个元素
            outRect.left = (int) (edgeSize / 4);
            outRect.right = (int) edgeSize;
        } else {
            outRect.left = (int) (edgeSize / 4);
            outRect.right = (int) (edgeSize / 4);
        }
    }
}
