// Stand-in for RxJava 2's Function (maps one value to another) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface Mapper {
    Object apply(Object value);
}
