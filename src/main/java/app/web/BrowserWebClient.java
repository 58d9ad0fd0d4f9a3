/*
 * A WebViewClient that keeps default page handling; the activity argument is not stored.
 */
package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisanex.box.activity.BrowserActivity;

public class BrowserWebClient extends WebViewClient {

    public BrowserWebClient(BrowserActivity activity) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
