// Stand-in for media3's LoadErrorHandlingPolicy (its LoadErrorInfo as Info) as HlsPlaylistTracker's listener is handed it; not the library, never run in this app.
package unnamed;

public class ErrorPolicy {
    public static class Info {
    }
}
