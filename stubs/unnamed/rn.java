// Stand-in for jsoup's Element (its tag x) as TagParser (jsoup's TreeBuilder) stacks them; not the library, never run in this app.
package unnamed;

public class rn {
    public Gf0 x;
}
