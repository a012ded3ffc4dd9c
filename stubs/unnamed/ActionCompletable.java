// Stand-in for RxJava 2's CompletableFromAction as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class ActionCompletable extends CompletableTask {
    public final Runnable action;

    public ActionCompletable(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
