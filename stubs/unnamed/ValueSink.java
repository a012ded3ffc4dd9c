// Stand-in for RxJava 2's a sink that is offered values as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface ValueSink {
    boolean offer(Object value);
}
