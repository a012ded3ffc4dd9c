// Stand-in for media3's SniffFailure under the minified name SniffFailureException lists; not the library, never run in this app.
package unnamed;

public interface fb0 {
}
