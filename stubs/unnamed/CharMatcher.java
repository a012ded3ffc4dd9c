// Stand-in for Guava's CharMatcher (NONE, and one that matches a single character) as Splitter names it; not the library, never run in this app.
package unnamed;

public abstract class CharMatcher {
    public abstract boolean matches(char c);

    /** The first index from start whose character matches, or -1. */
    public int indexIn(int start, CharSequence sequence) {
        for (int i = start; i < sequence.length(); i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public abstract static class Simple extends CharMatcher {
    }

    public static final class Is extends Simple {
        public final char match;

        public Is(char match) {
            this.match = match;
        }

        @Override
        public boolean matches(char c) {
            return c == match;
        }
    }

    public static final class Constants {
        public static final Simple NONE = new Simple() {
            @Override
            public boolean matches(char c) {
                return false;
            }
        };
    }
}
