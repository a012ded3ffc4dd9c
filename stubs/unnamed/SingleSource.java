// Stand-in for RxJava 2's SingleSource (exactly one value or an error); here a pull as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface SingleSource<T> {
    T get() throws Exception;
}
