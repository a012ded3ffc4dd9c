// Stand-in for RxJava 2's Observable as ObservableAnyMatch fuses into it; not the library, never run in this app.
package unnamed;

public abstract class EventStream<T> {
}
