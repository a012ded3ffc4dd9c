/*
 * Stores up to ten ints by index and records in a bit mask which indexes have been written, so a
 * stored zero can be told apart from an unset slot.
 */
package unnamed;

/**
 * Sparse array of ints with mask-based presence tracking.
 */
public final class IntSlotArray {
    public final int[] values;
    public int presentMask;
    
    public IntSlotArray() {
        this.values = new int[10];
    }
    
    public final boolean isSet(final int n) {
        // Tests bit n of the mask. For example, after put(3, 7) the mask holds 8 and isSet(3) is
        // true.
        return (1 << n & this.presentMask) != 0x0;
    }
    
    public final void put(final int n, final int n2) {
        // Indexes of 10 or more are ignored silently, leaving both the mask and the values
        // unchanged.
        if (n >= this.values.length) {
            return;
        }
        this.presentMask |= 1 << n;
        this.values[n] = n2;
    }
}
