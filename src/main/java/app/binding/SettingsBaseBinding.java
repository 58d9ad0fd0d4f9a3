package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;

/**
 * Declares the eight views bound by SettingsBinding, each filled once in the constructor.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {

  public final TextView cacheText;

  public final Space divider;

  public final ImageView vipButton;

  public final RelativeLayout feedbackLayout;

  public final RelativeLayout privacyLayout;

  public final RelativeLayout termsLayout;

  public final TextView versionText;

  public final RCRelativeLayout vipLayout;

  /**
   * The parameter order differs from the field order. For example, vipButton comes first here but
   * is declared third, so casts at the call site must follow the parameters.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipButton, TextView cacheText, Space divider, TextView versionText,
      RCRelativeLayout vipLayout, RelativeLayout feedbackLayout, RelativeLayout privacyLayout,
      RelativeLayout termsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipButton = vipButton;
    this.cacheText = cacheText;
    this.divider = divider;
    this.versionText = versionText;
    this.vipLayout = vipLayout;
    this.feedbackLayout = feedbackLayout;
    this.privacyLayout = privacyLayout;
    this.termsLayout = termsLayout;
  }

}
