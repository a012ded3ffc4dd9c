// Stand-in for the media3 chapter entry that MediaInfo lists; not the library, never run in this app.
package unnamed;

public class ChapterEntry {
}
