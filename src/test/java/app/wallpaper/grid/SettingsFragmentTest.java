/*
 * Checks the settings tab of MainActivity: the shown version and cache size, clearing the cache
 * through a confirm dialog, the feedback mail and the terms page in BrowserActivity. settingsTab
 * opens the third tab and gives it one second of clock. Intents the fragment starts are read back
 * from the activity's shadow, and the terms intent is then used to build BrowserActivity.
 */
package app.wallpaper.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.AppTestRunner;
import com.prisanex.box.Loop;
import com.prisanex.box.activity.BrowserActivity;
import com.prisanex.box.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import app.data.DeviceIds;

@RunWith(AppTestRunner.class)
public class SettingsFragmentTest {

    private static MainActivity settingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.third_label).performClick();
        Loop.run(1);
        return main;
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheShownSizeFollows() throws Exception {
        // Built without setup only to reach the cache directory, so the file exists before the
        // settings screen measures the cache.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        File video = new File(main.getCacheDir(), "video.mp4");
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // setLength makes a file of 3 * 1024 * 1024 = 3,145,728 bytes, which the screen must
            // show as 3MB.
            file.setLength(3 * 1024 * 1024);
        }
        // A second, fully set-up MainActivity whose settings tab reads the cache with the file
        // already in place.
        main = settingsTab();
        SettingsFragment settings = main.settingsFragment;
        assertEquals("v1.0.9", settings.binding.versionText.getText().toString());
        assertEquals("3MB", settings.binding.cacheText.getText().toString());

        settings.binding.vipLayout.performClick();
        // Cancelling the dialog must leave the file where it is.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertTrue(video.exists());

        settings.binding.vipLayout.performClick();
        // Confirming deletes the file, and the shown size drops to 0MB.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertFalse(video.exists());
        assertEquals("0MB", settings.binding.cacheText.getText().toString());
    }

    @Test
    public void feedbackWithoutAMailAppNamesTheAddress() {
        MainActivity main = settingsTab();
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, so the fragment has to fall back to a toast that names the address.
        shadowOf(main.getApplication()).checkActivities(true);
        main.settingsFragment.binding.feedbackLayout.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("feedback@app.example"));
    }

    @Test
    public void feedbackOpensAMailWithTheDeviceDetails() {
        MainActivity main = settingsTab();
        // A SENDTO filter with the mailto scheme and the default category lets the added compose
        // activity resolve the fragment's mail intent.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mail, filter);
        // Checking stays on, so the intent must really resolve to the added activity for its start
        // to be recorded.
        shadowOf(main.getApplication()).checkActivities(true);

        main.settingsFragment.binding.feedbackLayout.performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:feedback@app.example"), sent.getData());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body carries the version without its v prefix and the device id from DeviceIds.
        assertTrue(text.contains("version:1.0.9"));
        assertTrue(text.contains("uid:" + DeviceIds.getInstance().getDeviceId()));
    }

    @Test
    public void termsOpenTheBrowserScreenWhoseBackButtonClosesIt() {
        MainActivity main = settingsTab();
        main.settingsFragment.binding.termsLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("https://policies.example/terms-of-service", intent.getStringExtra("url"));

        // Built from the started intent, so the title and the loaded page must follow from its url
        // extra.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("Terms of Service", browser.binding.titleView.getText().toString());
        assertEquals("https://policies.example/terms-of-service", shadowOf(browser.binding.webView).getLastLoadedUrl());
        browser.findViewById(R.id.back_button).performClick();
        // The back button must finish the activity.
        assertTrue(browser.isFinishing());
    }
}
