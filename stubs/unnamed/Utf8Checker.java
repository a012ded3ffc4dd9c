// Stand-in for protobuf-javalite's Utf8 well-formedness check as Utf8Utils calls it; not the library, never run in this app.
package unnamed;

public final class Utf8Checker {
    public static boolean isValid(int index, int limit, byte[] bytes) {
        throw new UnsupportedOperationException("UTF-8 checking is not in this build");
    }
}
