/*
 * Result that is never pending and reports neither an error nor a value, with both getters
 * returning null.
 */
package unnamed;

public final class NullResult implements Result {
    @Override
    public final Failure getError() {
        return null;
    }

    @Override
    public final Message2 getResult() {
        return null;
    }

    @Override
    public final boolean isPending() {
        return false;
    }
}
