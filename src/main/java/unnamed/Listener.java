package unnamed;

/**
 * A subscriber that takes each payload delivered to it; T is not used here.
 */
public interface Listener<T> {
    void deliver(Payload payload);
}
