/*
 * Shows a web page in a WebView under a title bar. start() puts the url and title into intent
 * extras. initViews configures the WebView, installs BrowserWebClient, and then reads the extras
 * back. The back button finishes the activity.
 */
package com.prisanex.box.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import com.background.hd.live.wallpaper.R;

import app.ui.base.BaseBindingActivity;
import app.binding.AbstractButtonWebBinding;
import app.web.BrowserWebClient;

public class BrowserActivity extends BaseBindingActivity<AbstractButtonWebBinding> {

    /**
     * The extra keys "url" and "title" must match the keys that initViews reads.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        WebSettings settings = binding.webView.getSettings();
        settings.setAllowContentAccess(true);
        // The app cache is off. Wide viewport with overview mode lays a page out at its viewport
        // width and then zooms out to fit the screen.
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        binding.webView.setWebViewClient(new BrowserWebClient(this));

        binding.titleView.setText(getIntent().getStringExtra("title"));
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }
}
