// Stand-in for Guava's MathPreconditions as IntMath calls it; not the library, never run in this app.
package unnamed;

public final class MathChecks {
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
