// Stand-in for a payload handed to an event-bus listener as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
