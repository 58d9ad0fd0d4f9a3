/*
 * Reads the stored content length and redirect URI from cache content metadata; each read falls
 * back when its key is absent.
 */
package app.player.upstream.cache;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public final class ContentMetadataUtil {


    public static long getContentLength(ContentMetadata contentMetadata) {
        // -1 stands for a length that was never stored.
        return contentMetadata.get("exo_len", -1L);
    }

    public static Uri getRedirectedUri(ContentMetadata contentMetadata) {
        String redirect = contentMetadata.get("exo_redir", (String) null);
        // With no stored redirect the result is null rather than a parsed empty Uri.
        if (redirect != null) {
            return Uri.parse(redirect);
        }
        return null;
    }
}
