// Stand-in for media3's Util.constrainValue under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public final class MathUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
