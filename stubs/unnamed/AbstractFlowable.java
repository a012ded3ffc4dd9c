// Stand-in for RxJava 2's AbstractFlowableWithUpstream (a Flowable over a source) as SubscribeOnFlowable extends it; not the library, never run in this app.
package unnamed;

public abstract class AbstractFlowable<T, R> {
    public final FlowableSource<T> source;

    protected AbstractFlowable(FlowableSource<T> source) {
        this.source = source;
    }

    public abstract void subscribeActual(Subscriber<? super R> subscriber);
}
