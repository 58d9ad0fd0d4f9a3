/*
 * Exposes the title text view and RecyclerView of one layout as final fields that the constructor
 * sets once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * doneView comes first in the argument list, ahead of the list and the title, but only
   * recyclerView and titleView are stored.
   */
  public AbstractRecyclerSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneView, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
