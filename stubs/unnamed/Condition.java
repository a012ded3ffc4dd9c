// Stand-in for RxJava 2's Predicate as ObservableAnyMatch tests each item with it; not the library, never run in this app.
package unnamed;

public interface Condition<T> {
    boolean test(T value) throws Exception;
}
