// Stand-in for RxJava 2's Predicate (tests one value) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface Transformer {
    boolean test(Object value);
}
