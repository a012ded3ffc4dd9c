// Stand-in for the session data entries (media3's DrmInitData / metadata) that MediaPlaylist carries; not the library, never run in this app.
package unnamed;

public class MetadataEntry {
}
