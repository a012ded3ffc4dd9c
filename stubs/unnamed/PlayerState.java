// Stand-in for media3's player state handed to listeners under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public final class PlayerState {
}
