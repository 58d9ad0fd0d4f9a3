package android.app.wallpaper;

/**
 * Stand-in for an Android 16 class that Robolectric 4.18.1's wallpaper shadow names in its method
 * signatures; without it, any WallpaperManager call fails on SDK 35.
 */
public final class WallpaperDescription {
}
