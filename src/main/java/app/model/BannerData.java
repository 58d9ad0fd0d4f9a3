/*
 * Plain holder of three ints set by the constructor; the fields are public and not final, so
 * callers may change them later.
 */
package app.model;

/**
 * One home banner: the bundled video that it plays, and the wallpaper that a tap opens (category id
 * and the item's index in that category).
 */
public class BannerData {
    public int resId;
    public int id;
    public int index;

    public BannerData(int resId, int id, int index) {
        this.resId = resId;
        this.id = id;
        this.index = index;
    }
}
