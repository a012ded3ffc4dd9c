// Stand-in for Tink's HPKE context (key, base nonce, message counter and limit, cipher) as HpkeRecipient opens with it; not the library, never run in this app.
package unnamed;

import java.math.BigInteger;

public final class AeadContext {
    public static final byte[] CONTEXT_INFO = new byte[0];

    public final byte[] key;
    public final byte[] baseNonce;
    public final BigInteger limit;
    public BigInteger counter = BigInteger.ZERO;
    public AeadImpl cipher;

    public AeadContext(byte[] key, byte[] baseNonce, BigInteger limit, RecipientParams params) {
        this.key = key;
        this.baseNonce = baseNonce;
        this.limit = limit;
    }
}
