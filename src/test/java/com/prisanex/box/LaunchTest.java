package com.prisanex.box;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.prisanex.box.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;


import java.time.Duration;

@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesTheScreenThatNavigateNextChoosesForTheDefaultConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = null;
        for (int second = 0; second < 60 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("source", -1));
    }
}
