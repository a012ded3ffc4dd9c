package unnamed;

/**
 * Mutable pairing of a callback with an active flag. Fields are accessed directly, with no
 * synchronization.
 */
public final class Slot {

    public SlotCallback callback;
    public boolean active;
}
