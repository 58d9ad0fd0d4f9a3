/*
 * A raw Comparator over boxed Integer arguments, reached through one shared INSTANCE because the
 * private constructor blocks other instances.
 */
package app.player.track;



import java.util.Comparator;

public final class TrackIndexComparator implements Comparator {
    public static final TrackIndexComparator INSTANCE = new TrackIndexComparator();

    private TrackIndexComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both casts throw ClassCastException unless each argument is an Integer.
        Integer.compare((Integer) first, (Integer) second);
        return 0;
    }
}
