/*
 * Collects the views a video list item uses into final fields set by the constructor: a player, a
 * cover image, a title, a progress bar, a card and an action bar. A subclass looks up the views
 * and passes them in a fixed order. Of the thirteen view arguments, seven are kept.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prisanex.box.view.ExoVideoPlayer;

public abstract class AbstractVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExoVideoPlayer videoPlayer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RCRelativeLayout cardLayout;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Filled from the actionContainer argument; no parameter is named container.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Argument order differs from field order, so a subclass must match positions exactly. Swapping
   * two arguments of the same type, such as the two RCRelativeLayout ones, still compiles but
   * stores the other view.
   */
  public AbstractVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button collectView, Button shareView, RelativeLayout actionContainer,
      RCRelativeLayout actionButton, TextView actionText, ImageView actionArrow,
      ProgressBar progressBar, ConstraintLayout progressContainer, TextView titleText,
      RCRelativeLayout cardLayout, LinearLayout actionBar, SimpleDraweeView coverImage,
      ExoVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.videoPlayer = videoPlayer;
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.actionBar = actionBar;
    this.coverImage = coverImage;
    this.container = actionContainer;
  }
}
