// Stand-in for Guava's Objects and MoreObjects.ToStringHelper under the name R8 gave them (HU), as the unused AuthToken calls them; not the library, never run in this app.
package unnamed;

import java.util.Objects;

public final class HU {
    private HU() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** A toString helper: the class name and each named value. */
    public static final class a {
        private final StringBuilder text;
        private boolean first = true;

        public a(Object instance) {
            text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
        }

        public a a(Object value, String name) {
            text.append(first ? "" : ", ").append(name).append('=').append(value);
            first = false;
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
