/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item centered in the
 * RecyclerView instead of aligned to an edge. smoothScrollToPosition hands each request to a new
 * CenterSmoothScroller, which supplies the centering distance and a slower, density-based speed.
 */
package com.prisanex.box.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Scrolls so that the center of the view lands on the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // For example, a box of 0..1000 and a view at 700..900 give 500 - 800 = -300, so the
            // view moves 300 px toward the start. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 400 dpi this is 0.25 ms, so a 1000 px scroll takes about
            // 250 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call, because a smooth scroller is started once and is
        // not reused.
        RecyclerView.SmoothScroller scroll = new CenterSmoothScroller(recyclerView.getContext());
        scroll.setTargetPosition(position);
        startSmoothScroll(scroll);
    }
}
