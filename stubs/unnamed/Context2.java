// Stand-in for gRPC's Context as the unused CompositeCredentials and ThreadLocalContextStorage touch it; not the library, never run in this app.
package unnamed;

public class Context2 {
    public static final Context2 ROOT = new Context2();

    public static Context2 current() {
        return ROOT;
    }

    public Context2 attach() {
        return ROOT;
    }

    public void detach(Context2 toRestore) {
    }

    public abstract static class Storage {
        public abstract Context2 current();

        public abstract void detach(Context2 toDetach, Context2 toRestore);

        public abstract Context2 doAttach(Context2 toAttach);
    }
}
