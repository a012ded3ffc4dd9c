// Stand-in for Glide's SizeReadyCallback under the name ImageTarget uses; not the library, never run in this app.
package unnamed;

public interface SizeCallback {
    void onSizeReady(int width, int height);
}
