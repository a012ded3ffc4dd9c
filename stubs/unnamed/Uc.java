// Stand-in for the media3 item whose value FilterPredicate compares with "" (minified name); not the library, never run in this app.
package unnamed;

public class Uc {
    public String c;
}
