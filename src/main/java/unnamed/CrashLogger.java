package unnamed;

/**
 * Reports uncaught exceptions of a thread to the analytics logger under a fixed tag.
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    public final ServiceRegistry owner;
    public final String tag;

    public CrashLogger(ServiceRegistry owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        AnalyticsLogger logger = owner.core.logger;
        AnalyticsCore.checkInitialized(logger);
        logger.crashReporter.logUncaught(error, tag);
    }
}
