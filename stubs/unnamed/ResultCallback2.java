// Stand-in for firebase-messaging's topic result callback as the unused KeyedCallback implements it; not the library, never run in this app.
package unnamed;

public interface ResultCallback2<T> {
    void accept(T result);
}
