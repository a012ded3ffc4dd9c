/*
 * Runs the constraint-checking step for a wrapped worker. It reads a worker class name from the
 * input map and builds a delegate from it. It then looks up the WorkSpec for the work's id and
 * gives it to a WorkConstraintsTracker. Depending on which checks fail, it reports Failure or
 * Retry through C.j, or starts the delegate and leaves the result to a WorkCompletionCallback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.Collections;

public final class ConstraintTrackingRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        // A value that is not a String is treated as absent.
        Object obj = constraintTrackingWorker.v_2.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        String str = null;
        if (obj instanceof String) {
            str = (String) obj;
        }
        ListenableWorker.Result result;
        // TextUtils.isEmpty covers both null and "", so a missing name ends in Failure.
        if (TextUtils.isEmpty(str)) {
            Logger2.get().error();
            result = new ListenableWorker.Result.Failure();
        } else {
            constraintTrackingWorker.D = constraintTrackingWorker.v_2.d.a(constraintTrackingWorker.u, str, constraintTrackingWorker.z);
            // If no delegate could be built from the name, the result is Failure.
            if (constraintTrackingWorker.D == null) {
                Logger2.get().debug();
                result = new ListenableWorker.Result.Failure();
            } else {
                WorkSpec spec = ((WorkSpecDaoImpl) WorkManagerImpl.i0(constraintTrackingWorker.u).w.n()).i(constraintTrackingWorker.v_2.a.toString());
                // If no WorkSpec exists for the id, the result is Failure.
                if (spec == null) {
                    result = new ListenableWorker.Result.Failure();
                } else {
                    WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.u, WorkManagerImpl.i0(constraintTrackingWorker.u).x, constraintTrackingWorker);
                    workConstraintsTracker.b(Collections.singletonList(spec));
                    if (workConstraintsTracker.a(constraintTrackingWorker.v_2.a.toString())) {
                        Logger2.get().debug();
                        try {
                            final ListenableFuture future = constraintTrackingWorker.D.c();
                            future.c(new WorkCompletionCallback(constraintTrackingWorker, future), constraintTrackingWorker.v_2.c);
                            return;
                        } catch (Throwable th) {
                            Logger2.get().debug(new Throwable[]{th});
                            // Under lock A, flag B chooses Retry over Failure when starting the
                            // delegate throws.
                            synchronized (constraintTrackingWorker.A) {
                                if (constraintTrackingWorker.B) {
                                    Logger2.get().debug();
                                    ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
                                    constraintTrackingWorker.C.j(retry);
                                } else {
                                    ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                                    constraintTrackingWorker.C.j(failure);
                                }
                            }
                            return;
                        }
                    } else {
                        Logger2.get().debug();
                        // When the tracker check returns false, the result is Retry.
                        ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
                        constraintTrackingWorker.C.j(retry);
                        return;
                    }
                }
            }
        }
        // Only the three Failure branches reach this line.
        constraintTrackingWorker.C.j(result);
    }
}
