// Stand-in for the minified state that ReleaseTask describes (its watchable w and holder v); not the library, never run in this app.
package unnamed;

public class rv {
    public Object w;
    public Object v;
}
