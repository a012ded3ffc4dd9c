// Stand-in for Tink's HKDF for HPKE (its MAC algorithm name, labelled extract and expand) as HpkeRecipient calls it; not the library, never run in this app.
package unnamed;

public abstract class HkdfImpl {
    public String algorithm;

    public abstract byte[] extract(byte[] ikm, byte[] salt);

    public abstract byte[] expand(int length, byte[] prk, byte[] info);
}
