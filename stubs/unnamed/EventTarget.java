// Stand-in for the library event target that ForwardingCallback passes each event to; not the library, never run in this app.
package unnamed;

public interface EventTarget {
    void handleEvent();
}
