/*
 * Integer helpers: addition that throws on overflow, division and base-2 logarithm under a chosen
 * RoundingMode, and reduction of an int into the range 0 to 65535.
 */
package unnamed;

import java.math.RoundingMode;

public final class IntMath {
    public static int checkedAdd2(int a, int b) {
        // Adding in long cannot overflow, so the sum and its int cast differ only when the int
        // result would wrap; for example, MAX_VALUE + 1 gives 2147483648, which casts to
        // -2147483648 and throws.
        long result = (long) a + b;
        int castResult = (int) result;
        boolean z = result == castResult;
        if (!z) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return castResult;
    }

    public static int divide(int x, int y, RoundingMode mode) {
        // Throws NullPointerException when mode is null, before any arithmetic runs.
        mode.getClass();
        if (y == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = x / y;
        int rem = x - (y * div);
        if (rem == 0) {
            return div;
        }
        // Gives 1 when x and y have the same sign and -1 otherwise, the direction away from zero;
        // divide(-7, 2, FLOOR) has div -3, rem -1 and signum -1, so it returns -4.
        int signum = ((x ^ y) >> 31) | 1;
        switch (mode) {
            case UNNECESSARY:
                MathChecks.checkRoundingUnnecessary(rem == 0);
                return div;
            case DOWN:
                return div;
            case FLOOR:
                return signum < 0 ? div + signum : div;
            case UP:
                return div + signum;
            case CEILING:
                return signum > 0 ? div + signum : div;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int absRem = Math.abs(rem);
                int absY = Math.abs(y);
                // Compares the remainder with half of |y| without dividing: 7/2 gives absRem 1 and
                // absY 2, so cmpHalf is 0, a tie.
                int cmpHalf = absRem - (absY - absRem);
                if (cmpHalf == 0) {
                    return (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div & 1) != 0)) ? div + signum : div;
                }
                if (cmpHalf > 0) return div + signum;
                return div;
            default:
                throw new AssertionError();
        }
    }

    public static int log2(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException(UrlBuilder.concat("", x, ") must be > 0"));
        }
        // For x = 10, numberOfLeadingZeros is 28, so the floor is 31 - 28 = 3.
        int leadingZeros = Integer.numberOfLeadingZeros(x);
        switch (mode) {
            case UNNECESSARY:
                MathChecks.checkRoundingUnnecessary(x > 0 & (x & (x - 1)) == 0);
                return 31 - leadingZeros;
            case DOWN:
            case FLOOR:
                return 31 - leadingZeros;
            case UP:
            case CEILING:
                // Uses x - 1 so that exact powers of two do not round up: for x = 10,
                // numberOfLeadingZeros(9) is 28, giving 4, while x = 8 gives 32 - 29 = 3.
                return 32 - Integer.numberOfLeadingZeros(x - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // sqrt(2) scaled to the current power of two decides whether to round up
                int leftShifted = -1257966797 >>> leadingZeros;
                // (leftShifted - x) >>> 31 is 1 exactly when x exceeds the threshold, which adds
                // one to the floor.
                return (31 - leadingZeros) + ((leftShifted - x) >>> 31);
            default:
                throw new AssertionError();
        }
    }

    public static int mod(int i) {
        // Java's % keeps the sign of i, so a negative remainder is shifted up: mod(-1) gives -1 +
        // 65536 = 65535.
        int mod = i % 65536;
        return mod < 0 ? mod + 65536 : mod;
    }
}
