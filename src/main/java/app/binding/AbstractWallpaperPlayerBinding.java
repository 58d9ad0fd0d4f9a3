/*
 * Holds a still image view and a WallpaperPlayer from one layout as final fields. The constructor
 * assigns both in argument order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prisanex.box.view.WallpaperPlayer;

public abstract class AbstractWallpaperPlayerBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final WallpaperPlayer player;

  /**
   * imageView is the first view argument and player the second, so a subclass must pass them in
   * that order.
   */
  public AbstractWallpaperPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, WallpaperPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.player = player;
  }
}
