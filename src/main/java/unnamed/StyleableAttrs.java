/*
 * Holds a fixed array of twelve attribute resource values, read by position.
 */
package unnamed;

public final class StyleableAttrs
{
    public static final int[] styleableAttrs = {16842948, 16842987, 16842993, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969417, 2130969916, 2130970096, 2130970112};
}
