/*
 * Derives a cache key from a data spec: its explicit key if set, otherwise the URI text.
 */
package app.player.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSpecKeys {

    public static String getCacheKey(DataSpec dataSpec) {
        String key = dataSpec.key;
        return key == null ? dataSpec.uri.toString() : key;
    }
}
