// Stand-in for RxJava 2's Disposable under the name ObservableAnyMatch uses; not the library, never run in this app.
package unnamed;

public interface StreamHandle {
    void dispose();
}
