// Stand-in for Tink's Bytes and X25519 helpers (dh, concat, xor) as HpkeRecipient calls them; not the library, never run in this app.
package unnamed;

public final class ByteUtil {
    public static byte[] dh(byte[] privateKey, byte[] publicValue) {
        throw new UnsupportedOperationException("X25519 is not in this build");
    }

    public static byte[] concat(byte[][] chunks) {
        throw new UnsupportedOperationException("HPKE is not in this build");
    }

    public static byte[] xor(byte[] a, byte[] b) {
        throw new UnsupportedOperationException("HPKE is not in this build");
    }
}
