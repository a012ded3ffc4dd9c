// Stand-in for protobuf-javalite's UnsafeUtil (whether sun.misc.Unsafe byte access is there) as Utf8Utils reads it; not the library, never run in this app.
package unnamed;

public final class UnsafeAccess {
    public static boolean supported;
    public static boolean enabled;
}
