// Stand-in for RxJava 2's Exceptions.propagate (an unchecked throwable as it is, any other wrapped) as MainThreadScheduler calls it; not the library, never run in this app.
package unnamed;

public final class Exceptions {
    public static RuntimeException propagate(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }
}
