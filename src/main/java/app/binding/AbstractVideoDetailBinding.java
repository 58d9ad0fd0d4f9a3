/*
 * Holds the views of the VIP video layout as final fields, so screen code reaches them without
 * lookups; a subclass finds the views and passes them in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prisanex.box.view.ExoVideoPlayer;
import com.prisanex.box.view.LoadingView;

/**
 * The VIP screen: intro video, dimming overlay, price line, the two product options, the subscribe
 * button with its arrow, the three links and the loading view.
 */
public abstract class AbstractVideoDetailBinding extends ViewDataBinding {
  /**
   * Each view field is marked non-null, so every layout variant this binding covers must contain a
   * view for it.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout leftOption;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout rightOption;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView linkText3;

  @NonNull
  public final ExoVideoPlayer videoPlayer;

  @NonNull
  public final TextView linkText1;

  @NonNull
  public final TextView linkText2;

  @NonNull
  public final TextView overlayView;

  @NonNull
  public final ImageView arrowView;

  /**
   * The first three arguments go straight to ViewDataBinding; each view argument that has a field
   * of the same name is assigned to it, and the fields cannot change afterwards.
   */
  public AbstractVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, RelativeLayout leftOption, TextView priceText, RelativeLayout rightOption,
      LoadingView loadingView, TextView linkText3, ExoVideoPlayer videoPlayer, TextView linkText1,
      TextView linkText2, TextView overlayView, TextView titleText, ImageView arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leftOption = leftOption;
    this.priceText = priceText;
    this.rightOption = rightOption;
    this.loadingView = loadingView;
    this.linkText3 = linkText3;
    this.videoPlayer = videoPlayer;
    this.linkText1 = linkText1;
    this.linkText2 = linkText2;
    this.overlayView = overlayView;
    this.arrowView = arrowView;
  }
}
