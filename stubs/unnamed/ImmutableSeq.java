// Stand-in for Guava's ImmutableList under the name SubtitleFormatParser uses: the FixedList builder (building a TrackList) and a shared empty cursor.
package unnamed;

public final class ImmutableSeq {
    public static final Cursor SHARED_CURSOR = new Cursor();

    /** The iterator over the empty list that Guava shares. */
    public static final class Cursor {
    }

    public static final class Builder<E> extends FixedList.Builder<E> {
    }
}
