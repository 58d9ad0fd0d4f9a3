package app.data;

import android.text.TextUtils;

import com.background.hd.live.wallpaper.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisanex.box.model.WallpaperData;

import app.model.BannerData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//壁纸效果数据
public class WallpaperRepository {

    /**
     * Lazily created single instance; see getInstance.
     */
    public static WallpaperRepository instance;
    /**
     * 正在加载静态壁纸数据
     */
    public boolean loading = false;
    /**
     * 静态壁纸缓存
     */
    public List<WallpaperData> wallpapers = null;

    public WallpaperRepository() {
        // 同步加载壁纸数据
        loadWallpapers();
    }

    public static WallpaperRepository getInstance() {
        if (instance == null) {
            synchronized (WallpaperRepository.class) {
                if (instance == null) {
                    instance = new WallpaperRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Linear search for the item's position in the category, or -1; with item ids [3, 6, 9],
     * itemId 6 gives 1.
     */
    public final int indexOfItem(WallpaperData wallpaperData, int itemId) {
        List<WallpaperData.ItemsBean> items = wallpaperData.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == itemId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Calls loadWallpapers, which filters again, only when the list is non-empty; a null list is
     * not loaded here, so the result is null.
     */
    public WallpaperData findWallpaper(int categoryId) {
        if (wallpapers != null && wallpapers.size() > 0) {
            loadWallpapers();
        }
        if (wallpapers != null && wallpapers.size() > 0) {
            for (WallpaperData data : wallpapers) {
                if (data.id == categoryId) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * 过滤版权壁纸
     */
    public final void filterCopyright() {
        List<WallpaperData> result = new ArrayList<>();
        if (wallpapers != null && wallpapers.size() > 0) {
            for (WallpaperData data : wallpapers) {
                if (GlobalParams.getInstance().isAdsEnabled()) {
                    boolean havContent = false;
                    List<WallpaperData.ItemsBean> list = new ArrayList<>();
                    for (WallpaperData.ItemsBean ib : data.items) {
                        if (!ib.is_copyright) {
                            list.add(ib);
                            havContent = true;
                        }
                    }
                    if (!havContent) continue;
                    data.items = list;
                }
                result.add(data);
            }
        }
        wallpapers = result;
    }

    // 加载壁纸数据
    public List<WallpaperData> loadWallpapers() {
        // A list already in memory, even an empty one, is refiltered and returned; the cache is
        // not read again.
        if (wallpapers != null) {
            filterCopyright();
            return wallpapers;
        }
        // Data cached from the network takes precedence over the bundled asset.
        String json = SPUtils.getInstance().getString("box_wallpapar_cache", null);
        if (TextUtils.isEmpty(json)) {
            try {
                InputStream is = Utils.getApp().getAssets().open("local_wallpapar_data.json");
                byte[] bytes = null;
                if (is != null) {
                    ByteArrayOutputStream baos = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = is.read(buf, 0, buf.length)) != -1) {
                            baos.write(buf, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        baos = null;
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    bytes = baos.toByteArray();
                }
                if (bytes != null) {
                    String encode = null;
                    // encode is always null here, so the bytes are decoded with the platform
                    // default charset.
                    if (StringUtils.isEmpty(encode)) {
                        json = new String(bytes);
                    } else {
                        try {
                            json = new String(bytes, encode);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            json = "";
                        }
                    }
                } else {
                    json = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
                json = "";
            }
        }
        // Null when neither the cache nor the asset gave any text.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        final Type type = new TypeToken<ArrayList<WallpaperData>>() {
        }.getType();
        Gson gson = new Gson();
        // A parse error returns null and leaves wallpapers as it was.
        try {
            wallpapers = gson.fromJson(json, type);
            filterCopyright();
            return wallpapers;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把网络数据缓存到本地
     */
    public final void saveCache(List<WallpaperData> responseList) {
        String json = GsonUtils.toJson(responseList, new TypeToken<ArrayList<WallpaperData>>() {
        }.getType());
        SPUtils.getInstance().put("box_wallpapar_cache", json);
    }

    /**
     * Adds up to three banners, all from category 1, for item ids 6, 17 and 1 in that order, each
     * only if present. Each banner stores the item's position, not its id: with category 1 item
     * ids [1, 6], banner_1 gets index 1 and banner_3 gets index 0.
     */
    public List<BannerData> getBanners() {
        List<BannerData> list = new ArrayList<>();
        if (findWallpaper(1) != null && indexOfItem(findWallpaper(1), 6) != -1) {
            list.add(new BannerData(R.raw.banner_1, 1, indexOfItem(findWallpaper(1), 6)));
        }
        if (findWallpaper(1) != null && indexOfItem(findWallpaper(1), 17) != -1) {
            list.add(new BannerData(R.raw.banner_2, 1, indexOfItem(findWallpaper(1), 17)));
        }
        if (findWallpaper(1) != null && indexOfItem(findWallpaper(1), 1) != -1) {
            list.add(new BannerData(R.raw.banner_3, 1, indexOfItem(findWallpaper(1), 1)));
        }
        return list;
    }
}
