package unnamed;

/**
 * A pool of reusable objects.
 *
 * @param <T> The type of object kept in the pool.
 */
public interface ObjectPool<T> {

    /**
     * Takes an instance from the pool.
     */
    T acquire();

    /**
     * Returns an instance to the pool.
     */
    boolean release(T instance);

}
