/*
 * Handles the wallpaper list from a network request for WallpaperRepository. On success it clears
 * the loading flag, replaces the in-memory list and writes it to the preference cache; on error it
 * only clears the flag. Both paths post GetWallpaperDataFinishedMessage.
 */
package app.data;

import app.network.ResponseListener;

import common.util.EventBus;

import java.util.List;

public class WallpaperDataCallback implements ResponseListener {
    public final WallpaperRepository repository;

    public WallpaperDataCallback(WallpaperRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object o) {
        List result = (List) o;
        repository.loading = false;
        repository.wallpapers = result;
        repository.saveCache(result);
        EventBus.post("GetWallpaperDataFinishedMessage", null);
    }

    @Override
    public void onError() {
        repository.loading = false;
        EventBus.post("GetWallpaperDataFinishedMessage", null);
    }
}
