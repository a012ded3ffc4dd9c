// Stand-in for RxJava 2's ObjectHelper null check under the name UpstreamOperator calls; hands on to Checks, which holds it. Not the library.
package unnamed;

public final class ObjectChecks {
    public static <T> T requireNonNull(T value, String message) {
        return Checks.requireNonNull(value, message);
    }
}
