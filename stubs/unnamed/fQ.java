// Stand-in for in-app messaging's impression logger as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class fQ {
    public final Installations c;
    public final Jk f;

    public interface Installations {
        Vf0 getId();
    }

    public fQ(Installations installations, Jk listeners) {
        this.c = installations;
        this.f = listeners;
    }

    /** True when the value is absent or empty. */
    public static boolean b(Object value) {
        return value == null || value.toString().isEmpty();
    }

    public abstract void c(oE message, String event, boolean hasContent);
}
