// Stand-in for RxJava's function helpers as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class rx {
    public static final class e implements Condition {
        public final Object value;

        public e(Object value) {
            this.value = value;
        }

        /** Functions.EqualsPredicate: equal to the value. */
        @Override
        public boolean test(Object other) {
            return java.util.Objects.equals(other, value);
        }
    }

    public static final class g {
        public final Object supplier;

        public g(Object supplier) {
            this.supplier = supplier;
        }
    }
}
