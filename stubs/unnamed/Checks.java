// Stand-in for RxJava 2's ObjectHelper.requireNonNull as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class Checks {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
