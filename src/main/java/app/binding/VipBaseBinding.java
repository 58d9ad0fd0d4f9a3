/*
 * Abstract binding for the VIP layout, holding its left and right buttons and the title text as
 * final fields that the constructor sets once after ViewDataBinding's setup.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VipBaseBinding extends ViewDataBinding {

  public final Button leftButton;

  public final Button rightButton;

  public final TextView titleView;

  public VipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleView = titleView;
  }

}
