// Stand-in for media3's BaseMediaChunkOutput (the track output of a type) as ExtractorWrapper asks it; not the library, never run in this app.
package unnamed;

public interface MediaChunkOutput extends ExtractorOutput.OutputProvider {
    TrackOutput track(int type);
}
