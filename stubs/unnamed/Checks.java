// Stand-in for RxJava 2's ObjectHelper.requireNonNull as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class Checks {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Firestore's hardAssert: fails with the message when the condition is false. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Fails when the value is null. */
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static String requireNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /** Guava's checkArgument as the R8-merged TypedHolder calls it (the value first). */
    public static void checkArgument(long value, String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, value));
        }
    }

    /** Kotlin's parameter null check, as okio's OutputStreamSink calls it. */
    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
