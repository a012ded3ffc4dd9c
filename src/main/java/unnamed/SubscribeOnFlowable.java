/*
 * Moves the subscription to an upstream source onto a Scheduler. subscribeActual first hands the
 * downstream a wrapper, then schedules a task that subscribes the source with that wrapper. The
 * scheduled handle is kept in the wrapper's task slot. Disposing the wrapper therefore cancels
 * both the pending subscription and the upstream link it may already hold. Signals pass straight
 * through to the downstream on whichever thread the source emits them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnFlowable<T> extends AbstractFlowable<T, T> {
    public final Scheduler scheduler;

    public SubscribeOnFlowable(FlowableSource flowableSource, Scheduler scheduler) {
        super(flowableSource);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        SubscribeOnSubscriber subscribeOnSubscriber = new SubscribeOnSubscriber<>(subscriber);
        // Handing the wrapper over before scheduling lets the downstream dispose even before the
        // source is subscribed.
        subscriber.onSubscribe(subscribeOnSubscriber);
        Disposable scheduleDirect = this.scheduler.scheduleDirect(new SubscribeTask<>(subscribeOnSubscriber, this.source));
        SequentialDisposable sequentialDisposable = subscribeOnSubscriber.task;
        // Stores the schedule handle in task so that dispose() can cancel the scheduled
        // subscription.
        DisposableHelper.replace(sequentialDisposable, scheduleDirect);
    }

    /**
     * The wrapper itself holds the upstream Disposable, while task holds the scheduler's handle.
     */
    public static final class SubscribeOnSubscriber<T> extends AtomicReference<Disposable> implements Subscriber<T>, Disposable {
        public final Subscriber<? super T> downstream;
        public final SequentialDisposable task = new SequentialDisposable();

        public SubscribeOnSubscriber(Subscriber<? super T> subscriber) {
            this.downstream = subscriber;
        }

        @Override
        public final void dispose() {
            // Both references are disposed: the upstream link and the scheduled subscribe task.
            DisposableHelper.dispose(this);
            SequentialDisposable sequentialDisposable = this.task;
            DisposableHelper.dispose(sequentialDisposable);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The upstream Disposable is accepted only once through setOnce.
            DisposableHelper.setOnce(this, disposable);
        }
    }

    public static final class SubscribeTask<T> implements Runnable {
        public final Subscriber<? super T> subscriber;
        public final Publisher<T> source;

        public SubscribeTask(SubscribeOnSubscriber subscribeOnSubscriber, Publisher publisher) {
            this.subscriber = subscribeOnSubscriber;
            this.source = publisher;
        }

        @Override
        public final void run() {
            // Runs on the scheduler's thread, so the source is subscribed there.
            this.source.subscribe(this.subscriber);
        }
    }
}
