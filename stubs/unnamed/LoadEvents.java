// Stand-in for media3's MediaSourceEventListener (its EventDispatcher) as HlsPlaylistTracker is handed it; not the library, never run in this app.
package unnamed;

public class LoadEvents {
    public static class Dispatcher {
    }
}
