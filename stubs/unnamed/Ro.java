// Stand-in for the minified media3 task interface that ReleaseTask implements (run as a) and its kind constant; not the library, never run in this app.
package unnamed;

public interface Ro {
    void a();

    final class a {
        public static final String VALUE = "release";
    }
}
