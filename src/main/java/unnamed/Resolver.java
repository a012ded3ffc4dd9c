package unnamed;

/**
 * Returns objects made by creators.
 */
public interface Resolver {

    /**
     * Creates an object on request.
     * @param <T> The object type.
     */
    interface Creator<T> {
        /**
         * Called only when the resolver needs a new object.
         */
        T create();
    }

    <T> T getOrCreate(Creator<T> provider);

}
