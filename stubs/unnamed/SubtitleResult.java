// Stand-in for media3's Subtitle as SubtitleFormatParser's decode answers it; not the library, never run in this app.
package unnamed;

public interface SubtitleResult {
}
