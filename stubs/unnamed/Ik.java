// Stand-in for a dismiss notification as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class Ik implements Runnable {
    public final int kind;
    public final Jk.b callback;
    public final oE message;

    public Ik(int kind, Jk.b callback, oE message) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.a(message);
    }
}
