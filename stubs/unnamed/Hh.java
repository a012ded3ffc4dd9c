// Stand-in for the minified watchable whose name b ReleaseTask prints; not the library, never run in this app.
package unnamed;

public class Hh {
    public String b;
}
