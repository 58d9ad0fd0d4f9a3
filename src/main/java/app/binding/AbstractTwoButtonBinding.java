/*
 * Exposes a positive button and a negative button from one layout as final fields assigned by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  /**
   * buttonPositive goes to positiveButton and buttonNegative to negativeButton, so the caller's
   * argument order decides which button is which.
   */
  public AbstractTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPositive, Button buttonNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = buttonPositive;
    this.negativeButton = buttonNegative;
  }
}
