/*
 * Adds view creation to a BannerItem; T is the type of each banner's data.
 */
package app.wallpaper.grid;

import android.content.Context;
import android.view.View;

import app.dialog.banner.BannerItem;

/**
 * A banner page factory: makes the view that shows one banner's data.
 */
public interface BannerItemHolder<T> extends BannerItem<T> {
    View createView(Context context, T data);
}
