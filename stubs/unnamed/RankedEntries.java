// Stand-in for a library's ranked entries (entries ordered by their source's rank) as R8-merged comparators touch
// them; not the library.
package unnamed;

public final class RankedEntries {
    private RankedEntries() {
    }

    public static int compareRanks(int left, int right) {
        return Integer.compare(left, right);
    }

    public static final class Source {
        public final int rank;

        public Source(int rank) {
            this.rank = rank;
        }
    }

    public static final class Entry {
        public final Source source;

        public Entry(Source source) {
            this.source = source;
        }
    }
}
