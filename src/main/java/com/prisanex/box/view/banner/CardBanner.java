/*
 * setPages builds a BannerAdapter and a scale listener for the data. autoScrollTask turns one page
 * per tick through the view's message queue, and restartAutoScroll keeps at most one tick pending,
 * while attaching and detaching start and stop it. The constructor swaps ViewPager's scroller for
 * SlowScroller so the length of a page turn can be set.
 */
package com.prisanex.box.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import app.dialog.banner.BannerAdapter;
import app.dialog.banner.BannerItem;
import app.dialog.banner.BannerPageListener;
import app.dialog.banner.CardScaleListener;
import app.dialog.banner.SlowScroller;

/**
 * The home banner carousel: a pager of cards that scale as they scroll, circular when there are
 * more than two pages, and scrolling on its own every scrollDuration ms.
 */
public class CardBanner extends ViewPager {

    public BannerAdapter cardAdapter;
    public boolean circle;
    public boolean autoScroll;
    // 0 moves forward, any other value backward.
    public int scrollDirection;
    /**
     * By default the pause between turns is three seconds.
     */
    public int scrollDuration = 3000;
    public final SlowScroller scroller;
    public final float elevation;

    public final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop until restartAutoScroll runs again.
            if (!autoScroll || cardAdapter == null) {
                return;
            }
            int next = getCurrentItem() + (scrollDirection == 0 ? 1 : -1);
            // There is no wrap-around: with 5 pages, going forward from item 4 asks for 5, which
            // is skipped, yet the task is still reposted and keeps ticking.
            if (next >= 0 && next < cardAdapter.getCount()) {
                setCurrentItem(next, true);
            }
            postDelayed(this, scrollDuration);
        }
    };

    public CardBanner(Context context) {
        this(context, null);
    }

    public CardBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, so at density 2.0 this is 8 px.
        elevation = 4 * context.getResources().getDisplayMetrics().density;
        scroller = new SlowScroller(context);
        try {
            // Replacing the private mScroller is what lets setScrollTime change the page-turn
            // length. If the field cannot be set, the default scroller stays and only a stack
            // trace is printed.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public <T> void setPages(List<BannerItem<T>> holders, List<T> data) {
        // Circular mode needs at least three items; two or fewer make a plain pager.
        circle = data.size() > 2;
        cardAdapter = new BannerAdapter<T>(getContext(), holders, data, 0, elevation, 1.5f, circle);
        setAdapter(cardAdapter);
        CardScaleListener scaleListener = new CardScaleListener(cardAdapter, 1.1f);
        scaleListener.delegate = new BannerPageListener(this);
        // Removes every earlier page listener, including ones added from outside, so repeated
        // setPages calls don't stack scale listeners.
        clearOnPageChangeListeners();
        addOnPageChangeListener(scaleListener);
        if (circle) {
            setCurrentItem(2, false);
        }
        // Restarting also drops a tick that was queued for the previous adapter.
        restartAutoScroll();
    }

    public void setScrollDirection(int direction) {
        // Takes effect at the next tick, so no restart is needed.
        scrollDirection = direction;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        restartAutoScroll();
    }

    // The pause between two automatic page turns.
    public void setScrollDuration(int duration) {
        scrollDuration = duration;
        restartAutoScroll();
    }

    // How long one page turn takes.
    public void setScrollTime(int time) {
        scroller.duration = time;
    }

    public final void restartAutoScroll() {
        // Removing first keeps a single pending tick, however often the setters are called.
        removeCallbacks(autoScrollTask);
        if (autoScroll) {
            postDelayed(autoScrollTask, scrollDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks while detached; onAttachedToWindow queues a fresh one.
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }
}
