// Stand-in for the media3 track entry that MediaInfo lists; not the library, never run in this app.
package unnamed;

public class TrackEntry {
}
