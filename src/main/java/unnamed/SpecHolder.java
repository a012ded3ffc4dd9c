/*
 * Keeps a reference to one EncoderSpec given at construction.
 */
package unnamed;

public final class SpecHolder {
    public final EncoderSpec delegate;

    public SpecHolder(EncoderSpec spec) {
        this.delegate = spec;
    }
}
