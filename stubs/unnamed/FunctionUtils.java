// Stand-in for RxJava 2's Functions helpers as the merged CallbackAdapter names them as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class FunctionUtils {
    public static final NoOp NO_OP = new NoOp();

    public static final class NoOp implements Predicate {
        @Override
        public void accept(Object value) {
        }
    }

    public static final class ConstantFunction implements Factory {
        public final Object value;

        public ConstantFunction(Object value) {
            this.value = value;
        }

        @Override
        public Object apply(Object ignored) {
            return value;
        }
    }
}
