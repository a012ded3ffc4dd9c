// Stand-in for a library holder of one value (Tink's HPKE KEM with its HKDF as algorithm, as HpkeRecipient reads it;
// a play-services-measurement callback as HttpFetchTask keeps it); not the library, never run in this app.
package unnamed;

public class ResultHolder {
    public Object algorithm;
}
