// Stand-in for the media3 text output kind that FilterPredicate excludes (minified name); not the library, never run in this app.
package unnamed;

public class Ia implements JP.a {
}
