// Stand-in for jsoup's Tag (its name v; a, Tag.valueOf) as TagParser (jsoup's TreeBuilder) caches them; not the library, never run in this app.
package unnamed;

public final class Gf0 {
    public final String v;

    public Gf0(String name) {
        this.v = name;
    }

    public static Gf0 a(String name, uX settings) {
        return new Gf0(name);
    }
}
