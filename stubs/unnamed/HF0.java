// Stand-in for protobuf-javalite's empty extension set as the extendable message BaseHolder reads it; not the library, never run in this app.
package unnamed;

public final class HF0 {
    public static int c;
}
