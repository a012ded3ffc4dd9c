// Stand-in for RxJava 2's Flowable (a Publisher) as SubscribeOnFlowable takes its upstream; not the library, never run in this app.
package unnamed;

public interface FlowableSource<T> extends Publisher<T> {
}
