// Stand-in for the media3 track group whose name FilterPredicate compares (minified name); not the library, never run in this app.
package unnamed;

public class MN {
    public String a;
}
