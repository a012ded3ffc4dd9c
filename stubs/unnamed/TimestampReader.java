// Stand-in for media3's PsDurationReader.readScrValueFromPack as PsExtractor calls it; this one finds no clock reference. Never run in this app.
package unnamed;

public final class TimestampReader {
    public static long readScr(ByteWriter packHeader) {
        return -9223372036854775807L;
    }
}
