/*
 * A marker type, implemented by BannerAdapter, that declares no methods.
 */
package app.dialog.banner;

public interface BannerListener {}
