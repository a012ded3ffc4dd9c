/*
 * Each error message is wrapped in a MessageTask with the fixed value 25 and the stored listener,
 * then handed to the executor rather than run inline by the caller.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs a {@link MessageTask} for each message on an executor.
 */
public final class ExecutorLogger implements MessageChannel.Handler {
    public final ScheduledExecutorService executor;
    public final MessageSource.Listener listener;

    public ExecutorLogger(ScheduledExecutorService executor, MessageSource.Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void logError(final String message) {
        executor.execute(new MessageTask(message, 25, listener));
    }
}
