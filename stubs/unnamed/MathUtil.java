// Stand-in for media3's Util.constrainValue as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class MathUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
