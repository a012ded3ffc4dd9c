// Stand-in for a library holder of one value (Tink's HPKE KEM with its HKDF as algorithm, as HpkeRecipient reads it); not the library, never run in this app.
package unnamed;

public final class ResultHolder {
    public Object algorithm;
}
