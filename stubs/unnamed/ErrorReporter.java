// Stand-in for RxJava 2's RxJavaPlugins.onError (an error with nowhere to go) as ObservableAnyMatch reports late errors; hands it to the thread's uncaught exception handler. Not the library, never run in this app.
package unnamed;

public final class ErrorReporter {
    public static void report(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
