// Stand-in for RxJava 2's SingleZipArray (waits for every source, then combines their values) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class SingleZip<T> implements SingleSource<T> {
    public final Factory zipper;
    public final SingleSource[] sources;

    public SingleZip(Factory zipper, SingleSource[] sources) {
        this.zipper = zipper;
        this.sources = sources;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() throws Exception {
        Object[] values = new Object[sources.length];
        for (int i = 0; i < sources.length; i++) {
            values[i] = sources[i].get();
        }
        return (T) zipper.apply(values);
    }
}
