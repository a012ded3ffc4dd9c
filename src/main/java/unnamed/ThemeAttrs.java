/*
 * Holds one shared constant array of three fixed int values.
 */
package unnamed;

public final class ThemeAttrs {
    public static final int[] ATTRS = {2130969595, 2130969596, 2130969597};
}
