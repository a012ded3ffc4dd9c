// Stand-in for RxJava 2's DisposableHelper's DISPOSED marker as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public enum DisposeState implements Cancellable {
    DISPOSED;

    @Override
    public void cancel() {
    }
}
