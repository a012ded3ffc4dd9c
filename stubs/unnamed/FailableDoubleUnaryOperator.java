// Stand-in for commons-lang3's FailableDoubleUnaryOperator with the static lambda body d that R8 moved into it and that the served library lacks (DoubleOperatorAdapter calls it); the body was lost, so it is not given. Never run in this app.
package unnamed;

public interface FailableDoubleUnaryOperator<E extends Throwable> extends org.apache.commons.lang3.function.FailableDoubleUnaryOperator<E> {
    static double d(double operand) {
        throw new UnsupportedOperationException("a lambda body that is not in this build");
    }
}
