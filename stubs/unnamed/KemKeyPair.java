// Stand-in for Tink's HPKE KEM private key (its raw key bytes) as HpkeRecipient reads it; not the library, never run in this app.
package unnamed;

public abstract class KemKeyPair {
    public abstract Keys keys();

    public abstract static class Keys {
        public abstract byte[] getPrivateKeyBytes();
    }
}
