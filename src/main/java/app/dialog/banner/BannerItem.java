/*
 * A marker type for banner page holders that declares no methods.
 */
package app.dialog.banner;

public interface BannerItem<T> {}
