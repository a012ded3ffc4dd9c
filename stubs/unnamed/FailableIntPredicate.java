// Stand-in for commons-lang3's FailableIntPredicate with the static lambda body e that R8 moved into it and that the served library lacks (IntPredicateAdapter calls it); the body was lost, so it is not given. Never run in this app.
package unnamed;

public interface FailableIntPredicate<E extends Throwable> extends org.apache.commons.lang3.function.FailableIntPredicate<E> {
    static boolean e(int value) {
        throw new UnsupportedOperationException("a lambda body that is not in this build");
    }
}
