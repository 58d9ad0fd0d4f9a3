/*
 * Abstract binding for the player layout; its constructor forwards the binding component, the root
 * view and the observed field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisanex.box.view.WallpaperPlayer;

public abstract class PlayerBaseBinding extends ViewDataBinding {

  public PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WallpaperPlayer wallpaperView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
