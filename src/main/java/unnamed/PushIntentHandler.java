/*
 * Turns an incoming push Intent into an Integer task, routing it either to one process-wide
 * IntentDispatcher queue or through this handler's executor. processIntent normalizes the payload
 * before routing. enqueueWakeful queues a request with a delayed action scheduled 9 seconds out
 * and maps its outcome through ResultMapper and ErrorMapper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PushIntentHandler {
    public static final Object lock = new Object();
    public static IntentDispatcher dispatcher;
    public final Context context;
    public final TaskExecutor executor;

    public PushIntentHandler(Context context) {
        this.context = context;
        this.executor = new TaskExecutor(4);
    }

    public final PendingTask<Integer> processIntent(Intent intent) {
        PendingTask task;

        // A Base64 payload under gcm.rawData64 is decoded with default flags into a byte[] rawData
        // extra and the string is removed, so later code sees only the bytes.
        String intentStr = intent.getStringExtra("gcm.rawData64");
        if (intentStr != null) {
            intent.putExtra("rawData", Base64.decode(intentStr,
                    0));
            intent.removeExtra("gcm.rawData64");
        }

        boolean isAtLeastO = PlatformCompat.isAtLeastO();
        Context context = this.context;
        boolean useWakefulQueue = isAtLeastO && context.getApplicationInfo().targetSdkVersion >= 26;

        boolean isForegroundBroadcast = (intent.getFlags() & 268435456) != 0;
        // The queue is used only on API 26+ for apps targeting 26+, and only when the 268435456
        // flag bit is clear; all other intents run on this handler's executor.
        if (useWakefulQueue && !isForegroundBroadcast) {
            task = enqueueWakeful(context, intent);
        } else {
            CallableTask callableTask = new CallableTask(1, context, intent);
            TaskExecutor taskExecutor = this.executor;
            task = TaskUtils.call(taskExecutor, callableTask)
                    .continueWithTask(taskExecutor, new IntentTaskFactory(16, context, intent));
        }
        return task;
    }

    public static PendingTask<Integer> enqueueWakeful(Context context,
                                                      Intent paramIntent) {
        IntentDispatcher intentDispatcher;
        synchronized (lock) {
            // Created once under the static lock from the first caller's context; later contexts
            // are ignored.
            if (dispatcher == null) {
                dispatcher = new IntentDispatcher(context);
            }
            intentDispatcher = dispatcher;
        }

        CompletableTask result;
        synchronized (intentDispatcher) {
            IntentDispatcher.PendingRequest pendingRequest =
                    new IntentDispatcher.PendingRequest(paramIntent);
            ScheduledExecutorService scheduler = intentDispatcher.scheduler;
            ScheduledFuture scheduledFuture = scheduler
                    .schedule(new SwitchRunnable(pendingRequest, 7),
                            9000L, TimeUnit.MILLISECONDS);
            // When the request's task completes, the scheduled future is handed to FutureCanceler
            // on the scheduler.
            pendingRequest.completion.task.addCompleteListener(scheduler,
                    new FutureCanceler(scheduledFuture));

            intentDispatcher.pendingRequests.add(pendingRequest);

            // Adding and processing share the dispatcher's monitor, so concurrent enqueues can't
            // interleave between them.
            intentDispatcher.processQueue();
            result = pendingRequest.completion.task;
        }
        return result.continueWith(new ResultMapper(4),
                new ErrorMapper(19));
    }
}
