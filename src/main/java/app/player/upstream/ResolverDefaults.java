/*
 * Reports a resolved URI unchanged: the resolver is ignored and the given uri is returned as is.
 */
package app.player.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class ResolverDefaults {

    public static Uri resolveReportedUri(ResolvingDataSource.Resolver resolver, Uri uri) {
        return uri;
    }
}
