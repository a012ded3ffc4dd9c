// Stand-in for media3's TrackGroup (a group of tracks) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public final class TrackSet {
    public final int length;

    public TrackSet(int length) {
        this.length = length;
    }
}
