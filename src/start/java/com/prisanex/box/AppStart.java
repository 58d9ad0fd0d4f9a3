/*
 * Follows at most five screens. Each started activity is driven through setup, and then the main
 * looper is advanced one second at a time, for up to 30 seconds, until the activity starts another
 * one. Texts are printed once, after the first second, and the walk ends at the first screen that
 * starts nothing.
 */
package com.prisanex.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a user does, with Robolectric as its host: the manifest's launcher
 * activity, then each screen that it opens, printing every screen reached with its visible texts.
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The intent is null when the manifest has no launcher activity, and then the test does
        // nothing.
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create to resume and makes it visible, so its
            // views are attached.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            for (int second = 0; second < 30 && next == null; second++) {
                // One second of queued work has run before the texts are read, so content that
                // appears later is not printed.
                if (second == 1) {
                    print(activity);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Gives background threads real time, which idleFor does not provide.
                Thread.sleep(20);
                // getNextStartedActivity removes the intent it returns, so each start is seen
                // once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                return;
            }
            intent = next;
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("  texts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a hidden view or one under a hidden parent, so whole hidden
        // subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
