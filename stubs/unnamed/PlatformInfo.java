// Stand-in for protobuf-javalite's Android platform probe as Utf8Utils reads it; not the library, never run in this app.
package unnamed;

public final class PlatformInfo {
    public static int mode;
}
