// Stand-in for RxJava 2's Consumer (a callback taking one value) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
