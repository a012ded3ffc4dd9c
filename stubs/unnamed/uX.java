// Stand-in for jsoup's ParseSettings as TagParser (jsoup's TreeBuilder) looks tags up with them; not the library, never run in this app.
package unnamed;

public final class uX {
}
