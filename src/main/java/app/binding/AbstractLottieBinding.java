/*
 * Wraps one layout whose only exposed view is a Lottie animation view, kept in a final field that
 * the constructor sets.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractLottieBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  public AbstractLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }
}
