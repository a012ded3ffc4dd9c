// Stand-in for media3's TrackGroup (a group of tracks) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class TrackSet {
    public final int length;

    public TrackSet(int length) {
        this.length = length;
    }
}
