/*
 * Reports an unpaired UTF-16 surrogate as an illegal argument, with a message built from the fixed
 * text and both ints.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int i, int i2) {
        super(UrlBuilder2.buildMessage("Unpaired surrogate at index ", i, " of ", i2));
    }
}
