// Stand-in for a library's rated options as R8-merged comparators touch them; not the library.
package unnamed;

public final class RatedOptions {
    private RatedOptions() {
    }

    public static final class Option {
        public final int rating;

        public Option(int rating) {
            this.rating = rating;
        }
    }
}
