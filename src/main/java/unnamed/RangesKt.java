/*
 * Integer range helpers: re-stepping an existing interval and building a half-open interval.
 */
package unnamed;

public class RangesKt extends Preconditions2 {
    public static IntStepRange withStep(IntInterval range, int step) {
        Preconditions.checkParameterNotNull(range, "<this>");
        boolean isPositive = step > 0;
        Integer state = step;
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + ((Object) state) + ".");
        }
        // A source step of 0 or less counts as descending, so the new step takes its sign: first
        // 10, last 1, step -1 with step 3 gives -3.
        boolean reversed = range.step <= 0;
        return new IntStepRange(range.first, range.last, reversed ? -step : step);
    }

    public static IntInterval intUntil(int i, int i2) {
        // The end is exclusive: intUntil(2, 5) is 2..4 step 1. An end of Integer.MIN_VALUE returns
        // EMPTY, since i2 - 1 would overflow.
        return i2 <= Integer.MIN_VALUE ? IntInterval.EMPTY : new IntInterval(i, i2 - 1, 1);
    }
}
