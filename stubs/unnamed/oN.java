// Stand-in for an RxJava observer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class oN {
    public abstract static class a implements qN {
        public abstract void b(Exception error);

        public abstract void a();
    }
}
