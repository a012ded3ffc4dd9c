// Stand-in for media3's a two-value state callback of the player under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public interface StateCallback {
}
