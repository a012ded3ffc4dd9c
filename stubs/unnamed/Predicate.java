// Stand-in for RxJava 2's Consumer as the merged classes name it as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface Predicate {
    void accept(Object value);
}
