// Stand-in for RxJava 2's FuseToFlowable (a source that turns itself into a Flowable) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface FlowableFusion<T> {
    FlowableStream<T> toFlowable();
}
