// Stand-in for an R8-minified media3-ui type (entries ranked by a count, then two names) as merged comparators touch
// it; not the library.
package androidx.media3.ui;

public final class c {
    private c() {
    }

    public static final class b {
        public final int b;
        public final String c;
        public final String d;

        public b(int b, String c, String d) {
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}
