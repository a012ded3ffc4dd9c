package unnamed;

/**
 * Mutable pairing of a callback with an active flag. Fields are accessed directly, with no
 * synchronization.
 */
public final class Slot<T> {

    public SlotCallback callback;
    public boolean active;
    /** The held value, as the unused StateKey reads it. */
    public T value;
}
