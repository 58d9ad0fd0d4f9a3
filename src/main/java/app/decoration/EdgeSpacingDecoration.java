package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal offsets only. Position 0 gets the full edge size on its left, position itemCount - 1
 * gets it on its right, and every inner side gets a quarter. For example, edgeSize 40 gives 40 at
 * the outer edges and 10 on each inner side.
 */
public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public float edgeSize;
    public int itemCount;
    public EdgeSpacingDecoration(float edgeSize, int itemCount) {
        this.edgeSize = edgeSize;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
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
