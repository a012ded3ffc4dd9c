// Stand-in for media3's a two-value state callback of the player as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public interface StateCallback {
}
