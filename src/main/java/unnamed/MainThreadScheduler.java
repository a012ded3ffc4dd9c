/*
 * Exposes one HandlerScheduler bound to the main looper. The holder class builds it, and the
 * static block copies it into scheduler, rethrowing any failure through Exceptions.propagate so
 * that the failure surfaces when this class is first initialised.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadScheduler {
    public static final HandlerScheduler scheduler;

    public static final class MainSchedulerHolder {
        public static final HandlerScheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        try {
            HandlerScheduler mainscheduler = MainSchedulerHolder.MAIN_SCHEDULER;
            if (mainscheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            scheduler = mainscheduler;
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }
}
