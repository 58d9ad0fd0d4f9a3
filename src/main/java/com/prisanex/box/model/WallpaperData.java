package com.prisanex.box.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WallpaperData {
    public int id;
    public String category;
    public String display_category_name;
    public boolean isSelected;
    public List<ItemsBean> items;

    @Keep
    public static class ItemsBean {
        public int id;
        public String video_url;
        public String cover_url;
        public String name;
        public String photo_url;
        public boolean is_copyright;
        public boolean is_locked;
        public boolean is_video;
    }

    /**
     * Key strings. Any value stored or passed under them is found only by this exact spelling, so
     * the text must stay as written.
     */
    public static final String CATEGORY_ID = "categroy_id";
    public static final String WALLPAPAR_POSITION = "wallpapar_position";
}
