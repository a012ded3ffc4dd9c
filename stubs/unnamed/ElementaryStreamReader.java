// Stand-in for media3's ElementaryStreamReader as the renamed Id3Reader implements it; not the library, never run in this app.
package unnamed;

public interface ElementaryStreamReader {
    void seek();

    void createTracks(ExtractorOutput output, PayloadReader.TrackIdGenerator idGenerator);

    void packetStarted(int flags, long timeUs);

    void consume(ByteWriter data);

    void packetFinished();
}
