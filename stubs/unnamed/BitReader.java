// Stand-in for media3's ParsableBitArray under the name Ac3Util reads headers with; not the library, never run in this app.
package unnamed;

public abstract class BitReader {
    public abstract int readBits(int count);

    public abstract boolean readBit();

    public abstract void skipBits(int count);

    /** Skips one bit. */
    public abstract void advance();
}
