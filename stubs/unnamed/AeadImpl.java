// Stand-in for Tink's HPKE AEAD (open) as HpkeRecipient calls it; not the library, never run in this app.
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AeadImpl {
    public abstract byte[] open(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
