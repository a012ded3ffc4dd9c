// Stand-in for media3's shared constants as PsExtractor reads the empty byte array; not the library.
package unnamed;

public final class Constants {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
