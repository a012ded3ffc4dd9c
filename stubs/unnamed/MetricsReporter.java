// Stand-in for media3's MediaMetricsListener (the platform metrics session it reports to) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class MetricsReporter {
    public final android.media.metrics.PlaybackSession session;

    public MetricsReporter(android.media.metrics.PlaybackSession session) {
        this.session = session;
    }
}
