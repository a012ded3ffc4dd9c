// Stand-in for RxJava 2's SingleCreate (a Single whose source signals an emitter) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFromEmitter<T> implements SingleSource<T> {
    public final ValueConsumer source;

    public SingleFromEmitter(ValueConsumer source) {
        this.source = source;
    }

    /** Hands the source an emitter and gives what it signalled. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() throws Exception {
        Object[] outcome = new Object[2];
        Emitter emitter = new Emitter(new ResultObserver() {
            @Override
            public void signalValue(Object value) {
                outcome[0] = value;
            }

            @Override
            public void signalError(Throwable error) {
                outcome[1] = error;
            }
        });
        source.accept(emitter);
        if (outcome[1] != null) {
            throw new Exception((Throwable) outcome[1]);
        }
        if (outcome[0] == null) {
            throw new IllegalStateException("The source signalled nothing");
        }
        return (T) outcome[0];
    }

    public static final class Emitter extends AtomicReference<Object> implements EmitterHandle {
        public final ResultObserver downstream;

        public Emitter(ResultObserver downstream) {
            this.downstream = downstream;
        }

        /** Marks the emitter disposed once it has signalled. */
        public void release() {
            set(DisposeState.DISPOSED);
        }
    }
}
