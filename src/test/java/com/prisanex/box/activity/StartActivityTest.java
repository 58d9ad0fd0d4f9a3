/*
 * Checks where StartActivity, the splash, goes next. The next screen depends on
 * BaseApplication.flyerInitDone, the GetRemoteParamsMessage posted through EventBus, the remote
 * shTier param and VIP status; screenAfterSplash covers the timed path, while the last two tests
 * post the message themselves.
 */
package com.prisanex.box.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prisanex.box.AppTestRunner;
import com.prisanex.box.BaseApplication;
import com.prisanex.box.Loop;
import com.prisanex.box.Vip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data.GlobalParams;
import common.util.EventBus;

@RunWith(AppTestRunner.class)
public class StartActivityTest {

    // With attribution already finished, the splash moves on after 2 s.
    private static Intent screenAfterSplash() {
        // Set before the activity is built, so its start sees the flag already true.
        BaseApplication.flyerInitDone = true;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Loop.run(1);
        // After 1 s nothing may be started yet, so a screen that opens early fails here.
        assertNull(shadowOf(start).peekNextStartedActivity());
        // Up to 2 s more of clock for the timed move.
        Loop.until(() -> shadowOf(start).peekNextStartedActivity() != null, 2);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void remoteVipSwitchOpensMain() {
        // Set on the singleton before the splash reads it.
        GlobalParams.getInstance().params.shTier = "shi";
        assertEquals(MainActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void vipUserOpensMain() throws Exception {
        Vip.makeDeviceVip();
        assertEquals(MainActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void otherwiseTheVipScreenOpensFromTheStart() {
        Intent next = screenAfterSplash();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        // Without VIP or that shTier value, VipActivity opens with source 2.
        assertEquals(2, next.getIntExtra("source", -1));
    }

    @Test
    public void theMessageBeforeTheTwoSecondsOpensTheNextScreenOnce() {
        BaseApplication.flyerInitDone = true;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The message goes out right after setup, and the next screen is asserted without running
        // the looper.
        EventBus.post("GetRemoteParamsMessage", null);
        assertEquals(VipActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Three seconds of clock cover the 2 s timer, which must not open a second screen.
        Loop.run(3);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void withoutAttributionTheSplashPlaysUntilTheRemoteParamsMessage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Cleared after setup, so the flag is false whatever start-up left in it.
        BaseApplication.flyerInitDone = false;
        Loop.run(3);
        assertNull(shadowOf(start).peekNextStartedActivity());
        // The animation keeps showing while the splash waits.
        assertEquals(View.VISIBLE, start.binding.animationView.getVisibility());

        // The message alone then moves the splash on.
        EventBus.post("GetRemoteParamsMessage", null);
        assertEquals(VipActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
