// Stand-in for datatransport's event sink, kept by the component bundle as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface EventSink {
    /** Firebase Authentication's response callback: a response message, or an error code. */
    void dispatch(EventMessage message);

    void forward(String value);
}
