/*
 * Exposes a cover image, a title, a list view and a container layout from one layout as final
 * fields, each set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;

public abstract class AbstractRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Arguments come in a different order from the fields: the list view first and the container
   * last. The RCRelativeLayout card container sits between them but is not stored.
   */
  public AbstractRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView cover, TextView titleText, RCRelativeLayout cardContainer,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.cover = cover;
    this.titleText = titleText;
    this.container = container;
  }
}
