// Stand-in for Tink's HPKE AEAD parameters (key length, the recipient's public key) as HpkeRecipient reads them; not the library, never run in this app.
package unnamed;

public abstract class RecipientParams {
    public abstract byte[] publicKey();

    public abstract int keyLength();
}
