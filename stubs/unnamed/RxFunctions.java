// Stand-in for RxJava 2's Functions.EMPTY_ACTION as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class RxFunctions {
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    public static final class EmptyAction implements Runnable {
        @Override
        public void run() {
        }
    }
}
