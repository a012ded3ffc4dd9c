// Stand-in for a library's argument checks as R8-merged code touches them; not the library.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
