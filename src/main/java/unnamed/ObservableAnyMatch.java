/*
 * Emits one Boolean telling whether any item of a source stream passes a predicate.
 * subscribeActual wraps each subscriber in an AnyMatchObserver and subscribes it to the source.
 * The observer emits true and cancels upstream on the first match, emits false when the source
 * completes without one, and forwards errors, including one thrown by the predicate. Its done flag
 * limits it to a single result: later items and completions are dropped, and later errors go to
 * ErrorReporter. createOperator builds the stream form of the same operator from the same source
 * and predicate.
 */
package unnamed;

public final class ObservableAnyMatch<T> extends SingleStream<Boolean> implements StreamFusible<Boolean> {
    public final StreamSource<T> source;
    public final Condition<? super T> predicate;

    public static final class AnyMatchObserver<T> implements StreamObserver<T>, StreamHandle {
        public boolean done;
        public final ResultObserver<? super Boolean> downstream;
        public final Condition<? super T> predicate;
        public StreamHandle upstream;

        public AnyMatchObserver(ResultObserver<? super Boolean> downstream, Condition<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // Reaching the end with no match gives false.
            this.downstream.onSuccess(Boolean.FALSE);
        }

        @Override
        public final void onError(Throwable error) {
            if (this.done) {
                // An error after the result was already given cannot go downstream a second time,
                // so it is reported globally instead.
                ErrorReporter.report(error);
                return;
            }
            this.done = true;
            this.downstream.onError(error);
        }

        @Override
        public final void onSubscribe(StreamHandle handle) {
            if (HandleHelper.validate(this.upstream, handle)) {
                this.upstream = handle;
                // Passing itself downstream means a downstream dispose reaches the stored upstream
                // handle.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            if (this.done) {
                return;
            }
            boolean matched;
            try {
                matched = this.predicate.test(value);
            } catch (Throwable error) {
                FatalErrors.throwIfFatal(error);
                // Upstream is cancelled before the error goes out, so no further items arrive
                // after a predicate failure.
                this.upstream.dispose();
                onError(error);
                return;
            }
            // The first matching item completes the result with true.
            if (matched) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.onSuccess(Boolean.TRUE);
            }
        }
    }

    public ObservableAnyMatch(UpstreamSource source, rx.e predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final EventStream<Boolean> createOperator() {
        return new AnyMatchStream<>(this.source, this.predicate);
    }

    @Override
    public final void subscribeActual(ResultObserver<? super Boolean> observer) {
        AnyMatchObserver<T> anyMatchObserver = new AnyMatchObserver<>(observer, this.predicate);
        this.source.subscribe(anyMatchObserver);
    }
}
