// Stand-in for Tink's HPKE label and identifier constants as HpkeRecipient reads them; their values are not given here (never run in this app). Not the library.
package unnamed;

public final class HpkeConstants {
    public static final byte[] suiteId = new byte[0];
    public static final byte[] kemLabel = new byte[0];
    public static final byte[] hpkeVersion = new byte[0];
    public static final byte[] kemId = new byte[0];
    public static final byte[] eaeLabel = new byte[0];
    public static final byte[] emptySalt = new byte[0];
    public static final byte[] secretLabel = new byte[0];

    public static byte[] encodeLength(int size, int value) {
        throw new UnsupportedOperationException("HPKE is not in this build");
    }
}
