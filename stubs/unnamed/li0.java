// Stand-in for media3's TrackOutput under the minified name TrueHdChunkBuffer writes sample metadata to; not the library, never run in this app.
package unnamed;

public interface li0 {
    void a(long timeUs, int flags, int size, int offset, a cryptoData);

    /** A sample's encryption (TrackOutput.CryptoData). */
    final class a {
    }
}
