// Stand-in for jsoup's Token (and its start and end tag tokens f and g, named by n and reset by p_3) as TagParser (jsoup's TreeBuilder) reuses them; not the library, never run in this app.
package unnamed;

public abstract class Ah0 {
    public String name;

    public final void n(String name) {
        this.name = name;
    }

    public final void p_3() {
        this.name = null;
    }

    public static final class f extends Ah0 {
    }

    public static final class g extends Ah0 {
    }
}
