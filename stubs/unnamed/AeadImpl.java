// Stand-in for Tink's HPKE AEAD (seal) as HpkeRecipient calls it; not the library, never run in this app.
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AeadImpl {
    public abstract byte[] seal(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
