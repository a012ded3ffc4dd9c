/*
 * Holds one shared SharedService in a static field.
 */
package unnamed;

public final class GlobalHolder {
    /**
     * volatile, so a value written on one thread is visible to reads on others.
     */
    public static volatile SharedService instance;
}
