/*
 * Fixed answers for track selection callbacks: a discontinuity is ignored, and
 * shouldCancelChunkLoad returns false for any position, chunk or queue.
 */
package app.player.track;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class TrackSelectionDefaults {
        public static void onDiscontinuity(TrackSelection trackSelection) {
        }

        public static boolean shouldCancelChunkLoad(TrackSelection trackSelection, long playbackPosition, Chunk chunk, List list) {
            return false;
        }
}
