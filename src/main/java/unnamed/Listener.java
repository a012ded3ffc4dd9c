package unnamed;

/**
 * Marker type with no methods; T is not used here.
 */
public interface Listener<T> {
}
