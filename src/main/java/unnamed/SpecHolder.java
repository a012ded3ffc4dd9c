package unnamed;

/**
 * Holds one Spec, stored as given with no null check.
 */
public final class SpecHolder {
    public final Spec delegate;

    public SpecHolder(Spec spec) {
        this.delegate = spec;
    }
}
