// Stand-in for media3's StreamKey (group and stream index) under the name MediaPlaylist selects by; not the library.
package unnamed;

public class SelectionKey {
    public final int groupIndex;
    public final int streamIndex;

    public SelectionKey(int groupIndex, int streamIndex) {
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }
}
