// Stand-in for RxJava 2's Disposable as SubscribeOnFlowable uses it; not the library, never run in this app.
package unnamed;

public interface Disposable {
    void dispose();
}
