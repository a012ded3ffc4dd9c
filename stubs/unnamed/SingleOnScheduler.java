// Stand-in for RxJava 2's SingleSubscribeOn (reads the source on the scheduler) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class SingleOnScheduler<T> implements SingleSource<T> {
    public final SingleSource<T> source;
    public final ArrayMap scheduler;

    public SingleOnScheduler(SingleSource<T> source, ArrayMap scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public T get() throws Exception {
        return scheduler.executor.submit(source::get).get();
    }
}
