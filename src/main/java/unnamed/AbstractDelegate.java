package unnamed;

/**
 * Declares no members, so all behavior comes from AbstractSafeParcelable and its subclasses.
 */
public abstract class AbstractDelegate extends AbstractSafeParcelable {}
