/*
 * Starts the activity the manifest names as launcher, found through the package manager rather
 * than by class, and checks that it leads to VipActivity with source 2, the result
 * StartActivityTest expects for the default configuration.
 */
package com.prisanex.box;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.prisanex.box.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesTheScreenThatNavigateNextChoosesForTheDefaultConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent gives only a class name, so the class is loaded and narrowed to
        // Activity before it is built.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

        // Up to 60 s of clock; unlike StartActivityTest, this test does not set
        // BaseApplication.flyerInitDone first.
        Loop.until(() -> shadowOf(start).peekNextStartedActivity() != null, 60);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("source", -1));
    }
}
