// Stand-in for jsoup's Document (the root element) as TagParser (jsoup's TreeBuilder) holds it; not the library, never run in this app.
package unnamed;

public final class sl extends rn {
}
