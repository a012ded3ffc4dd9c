// Stand-in for jsoup's Tokeniser as TagParser (jsoup's TreeBuilder) holds it; not the library, never run in this app.
package unnamed;

public final class sM0 {
}
