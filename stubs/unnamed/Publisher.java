// Stand-in for Reactive Streams' Publisher as SubscribeOnFlowable subscribes to it; not the library, never run in this app.
package unnamed;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
