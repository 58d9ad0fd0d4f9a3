/*
 * A full-size loading overlay built from layout_loading. It starts gone and fully transparent, and
 * it takes clicks so the views beneath cannot be touched. show() fades the overlay in over 400 ms
 * and pulses the indicator's scale from 1 to 0.3 and back every second without end. hide() fades
 * it out over 400 ms, stops the pulses, and sets the view to GONE when the fade ends. Because
 * show() and hide() both check the pulse animators, they can be called in either order, any number
 * of times.
 */
package com.prisanex.box.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.background.hd.live.wallpaper.R;

public class LoadingView extends ConstraintLayout {

    public View indicatorView;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true);
        indicatorView = view.findViewById(R.id.v_indicator);
        // As a clickable view it consumes touches while visible, so the views underneath cannot be
        // tapped through it.
        setClickable(true);
        // Starting GONE with alpha 0 lets the first show() fade in from nothing.
        setVisibility(GONE);
        setAlpha(0f);
    }

    public void show() {
        setVisibility(VISIBLE);
        // A second show() replaces the pulses of the first.
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
            scaleYAnimator.cancel();
        }

        // The fade always starts from alpha 0, even if a hide() fade was only partway through.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(400);
        animator.start();

        // The keyframes 1, 0.3 and 1 over 1000 ms put the smallest size at 500 ms, and the linear
        // interpolator keeps the change even in both halves.
        scaleXAnimator = ObjectAnimator.ofFloat(indicatorView, "ScaleX", 1f, 0.3f, 1f);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleXAnimator.setDuration(1000);
        scaleXAnimator.start();

        scaleYAnimator = ObjectAnimator.ofFloat(indicatorView, "ScaleY", 1f, 0.3f, 1f);
        scaleYAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleYAnimator.setDuration(1000);
        scaleYAnimator.start();
    }

    public void hide() {
        // The fade always starts from alpha 1, whatever the current alpha is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(400);
        // Gone after the fade, unless show() started the pulses again meanwhile.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (scaleXAnimator == null || !scaleXAnimator.isRunning()) {
                    setVisibility(GONE);
                }
            }
        });
        animator.start();

        // cancel() stops the pulses at once, so by the time the fade ends, isRunning is false
        // unless show() has run again.
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
        }

        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
        }
    }
}
