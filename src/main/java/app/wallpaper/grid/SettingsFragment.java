/*
 * Runs the settings screen. initViews shows the app version and registers this fragment as click
 * listener on five rows and buttons. onClick dispatches by view id to the VIP screen, the host
 * activity's dialog, a feedback email, or in-app pages for the terms and the privacy policy. Each
 * resume recomputes the cache folder size and shows it in megabytes.
 */
package app.wallpaper.grid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.activity.BrowserActivity;
import com.prisanex.box.activity.MainActivity;
import com.prisanex.box.activity.VipActivity;

import app.ui.base.BaseBindingFragment;
import app.binding.SettingsBaseBinding;
import app.data.DeviceIds;
import app.storage.StorageUtils;

public class SettingsFragment extends BaseBindingFragment<SettingsBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initViews() {
        // For example, version name 2.1 is shown as v2.1.
        binding.versionText.setText("v" + AppUtils.getAppVersionName());
        binding.vipLayout.setOnClickListener(this);
        binding.termsLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        binding.vipButton.setOnClickListener(this);
    }

    @Override
    public void setupView() {
        // Sizes the divider spacer to the status bar height so the content starts below the status
        // bar.
        binding.divider.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.divider.requestLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_button:
                VipActivity.start(getActivity(), 4);
                break;
            case R.id.vip_layout:
                // getActivity returns null once the fragment is detached, hence the null check;
                // the cast assumes the host is MainActivity.
                MainActivity ma = (MainActivity) getActivity();
                if (null != ma) ma.showDialog();
                break;
            case R.id.feedback_layout:
                try {
                    // SENDTO with a mailto URI lets only email apps handle the intent.
                    Intent data = new Intent(Intent.ACTION_SENDTO);
                    data.setData(Uri.parse("mailto:" + "feedback@app.example"));
                    // App label for the mail subject
                    String packageName = Utils.getApp().getPackageName();
                    // Stays empty if the package name is blank or is not found. A null PackageInfo
                    // sets it to null instead, and String.format then prints it as null.
                    String appName = "";
                    if (!StringUtils.isSpace(packageName)) {
                        try {
                            PackageManager packageManager = Utils.getApp().getPackageManager();
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                            appName = packageInfo == null ? null
                                    : packageInfo.applicationInfo.loadLabel(packageManager).toString();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // An app label of Foo gives the subject [Foo]Feedback.
                    data.putExtra(Intent.EXTRA_SUBJECT, String.format("[%s]Feedback", appName));
                    // The body lists the app version, device model, Android release and device id,
                    // one per line, and leaves a blank line for the user.
                    data.putExtra(Intent.EXTRA_TEXT, "version:" + AppUtils.getAppVersionName() +
                            "\nmodel:" + android.os.Build.MODEL +
                            "\nsdk:" + android.os.Build.VERSION.RELEASE +
                            "\nuid:" + DeviceIds.getInstance().getDeviceId() + "\n\n");
                    getContext().startActivity(data);
                } catch (Exception e) {
                    // Reached on any exception above, such as no app being able to handle the
                    // intent, so the user sees a toast instead of a crash.
                    String text = String.format("No mail client found, please contact us at %s",
                            "feedback@app.example");
                    Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.terms_layout:
                BrowserActivity.start(getActivity(), "https://policies.example/terms-of-service", getString(R.string.settings_terms_of_service));
                break;
            case R.id.privacy_layout:
                BrowserActivity.start(getActivity(), "https://policies.example/privacy-policy", getString(R.string.setting_privacy));
                break;
            default:
                break;
        }
    }

    public void updateCacheSize() {
        Context context = getContext();
        // Shows whole megabytes, truncated: 5,767,168 bytes is 5.5 MiB and shows as 5MB, and any
        // size under 1 MiB shows as 0MB.
        int size = (int) (StorageUtils.getFolderSize(context.getCacheDir()) / 1024 / 1024);
        binding.cacheText.setText(size + "MB");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is recomputed on every resume, so the figure reflects the cache after the user
        // returns from other screens.
        updateCacheSize();
    }
}
