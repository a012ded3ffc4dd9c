// Stand-in for the media3 text output that FilterPredicate tells apart (minified name); not the library, never run in this app.
package unnamed;

public class JP {
    public interface a {
    }
}
