// Stand-in for RxJava 2's Functions helpers (empty consumer, constant and array functions) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class FunctionUtil {
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();

    public static final class EmptyConsumer implements Predicate {
        @Override
        public void accept(Object value) {
        }
    }

    public static final class ConstantFunction<T> implements Factory {
        public final T value;

        public ConstantFunction(T value) {
            this.value = value;
        }

        @Override
        public Object apply(Object ignored) {
            return value;
        }
    }

    /** Hands an Object[] of two values to a two-argument function. */
    public static final class ArrayFunction<T> implements Factory {
        public final PairFunction function;

        public ArrayFunction(PairFunction function) {
            this.function = function;
        }

        @Override
        public Object apply(Object values) {
            Object[] array = (Object[]) values;
            if (array.length != 2) {
                throw new IllegalArgumentException("Array of size 2 expected but got " + array.length);
            }
            return function.apply(array[0], array[1]);
        }
    }

    public interface PairFunction {
        Object apply(Object first, Object second);
    }
}
