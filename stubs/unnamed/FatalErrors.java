// Stand-in for RxJava 2's Exceptions.throwIfFatal as ObservableAnyMatch calls it; not the library, never run in this app.
package unnamed;

public final class FatalErrors {
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
