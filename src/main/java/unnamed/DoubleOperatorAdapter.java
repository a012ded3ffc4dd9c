/*
 * Implements applyAsDouble by passing its input straight to the static
 * FailableDoubleUnaryOperator.d.
 */
package unnamed;


public final class DoubleOperatorAdapter implements FailableDoubleUnaryOperator {
    @Override
    public final double applyAsDouble(double d) {
        return FailableDoubleUnaryOperator.d(d);
    }
}
