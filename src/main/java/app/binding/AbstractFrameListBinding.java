/*
 * Exposes three image-and-label pairs from one layout as final fields. The single constructor
 * assigns them from views a subclass has already looked up, and callers reach each pair by
 * position: first, second or third.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Views arrive grouped per frame: container layout, then image, then label, with the outer frame
   * first. Only each frame's image and label are stored. _localFieldCount goes to the base class
   * as the number of observable fields it tracks.
   */
  public AbstractFrameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayout frameFirst, ImageView firstImage, TextView firstLabel,
      LinearLayout frameSecond, ImageView secondImage, TextView secondLabel, LinearLayout frameThird,
      ImageView thirdImage, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.firstLabel = firstLabel;
    this.secondImage = secondImage;
    this.secondLabel = secondLabel;
    this.thirdImage = thirdImage;
    this.thirdLabel = thirdLabel;
  }
}
