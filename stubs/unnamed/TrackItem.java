// Stand-in for the track item whose builder EmptyTrackOutput is handed; not the library, never run in this app.
package unnamed;

public class TrackItem {
    public static class Builder {
    }
}
