/*
 * Holds typed references to the title text view and the web view of one layout. The constructor
 * sets them once, and subclasses and callers then read them.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebView webView;

  /**
   * Receives views that a subclass has already looked up. Only titleView and webView are kept as
   * fields; the button argument sits ahead of them in the parameter list.
   */
  public AbstractButtonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonView, TextView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.webView = webView;
  }
}
