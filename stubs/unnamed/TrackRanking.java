// Stand-in for media3's track selector ranking of track candidates (by quality, then by non-quality preferences) as
// R8-merged comparators touch it; not the library, whose candidate types are private.
package unnamed;

public final class TrackRanking {
    private TrackRanking() {
    }

    public static final class Candidate {
        public final int quality;
        public final int preference;

        public Candidate(int quality, int preference) {
            this.quality = quality;
            this.preference = preference;
        }

        public static int compareByQuality(Candidate left, Candidate right) {
            return Integer.compare(left.quality, right.quality);
        }

        public static int compareByPreference(Candidate left, Candidate right) {
            return Integer.compare(left.preference, right.preference);
        }
    }
}
