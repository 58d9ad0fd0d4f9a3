/*
 * Splash screen that decides when and where the app goes after launch. If the splash was already
 * shown in this process, it moves on at once. Otherwise, after 2 s it moves on if attribution has
 * finished, or else shows and plays the animation and waits for the init-finished message.
 * navigateNext opens MainActivity when GlobalParams reports VIP enabled or the user is VIP, and
 * opens VipActivity with source 2 otherwise, then finishes.
 */
package com.prisanex.box.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import common.util.EventBus;
import com.prisanex.box.BaseApplication;
import com.background.hd.live.wallpaper.R;

import app.ui.base.BaseBindingActivity;
import app.binding.AbstractLottieBinding;
import app.data.GlobalParams;
import app.data.UserInfo;

public class StartActivity extends BaseBindingActivity<AbstractLottieBinding> {

    @Override
    public void onPreCreate() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initViews() {
        EventBus.register(this);

        // splashShown is static on the application, so it outlives this activity but not a process
        // restart.
        if (BaseApplication.splashShown) {
            navigateNext();
            return;
        }

        // flyerInitDone is read after the 2000 ms delay. If it was persisted as true on an earlier
        // launch, the splash moves on right then.
        binding.animationView.postDelayed(() -> {
            if (BaseApplication.flyerInitDone) {
                navigateNext();
            } else {
                binding.animationView.setVisibility(View.VISIBLE);
                binding.animationView.playAnimation();
            }
        }, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Arrives through EventBus while this activity is registered. It can come before or after the
     * delayed check.
     */
    public void onInitFlyerFinishMessage(String message) {
        navigateNext();
    }

    public final void navigateNext() {
        // The message and the 2 s check may both come; only the first moves on.
        if (isFinishing()) {
            return;
        }
        // Set before navigating, so any later StartActivity in this process skips the splash.
        BaseApplication.splashShown = true;
        boolean vipEnabled = GlobalParams.getInstance().isVipEnabled() || UserInfo.getInstance().isVip();

        if (vipEnabled) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // Source 2 is one of the values VipActivity.isFromStart accepts. That screen therefore
            // opens MainActivity after a purchase and handles back itself, since this activity
            // finishes next.
            VipActivity.start(this, 2);
        }

        finish();
    }

    @Override
    public void onBackPressed() { }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }
}
