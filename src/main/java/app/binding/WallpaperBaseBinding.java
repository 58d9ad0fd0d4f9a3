/*
 * Abstract binding for the wallpaper list layout, holding its RecyclerView as a final field set
 * once after ViewDataBinding's setup.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WallpaperBaseBinding extends ViewDataBinding {

  public final RecyclerView listView;

  public WallpaperBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

}
