/*
 * Abstract binding for the category screen layout that holds its three views: the VIP button, the
 * list and the top spacer. Each is final and is set once by the constructor after
 * ViewDataBinding's setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryBaseBinding extends ViewDataBinding {

  public final ImageView vipButton;

  public final RecyclerView listView;

  public final Space spacer;

  public CategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipButton, RecyclerView listView, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipButton = vipButton;
    this.listView = listView;
    this.spacer = spacer;
  }

}
