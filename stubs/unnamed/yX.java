// Stand-in for media3's ParsingLoadable under the minified name (its Parser as b); not the library, never run in this app.
package unnamed;

public class yX {
    public interface b<T> {
    }
}
