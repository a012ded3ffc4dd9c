/*
 * A growable list of Objects held in a plain array, where only the first size slots are elements
 * and the rest is spare capacity. Each mutating method calls ensureMutable first, checks the
 * index, shifts elements with System.arraycopy and bumps modCount. Reads go through checkIndex.
 * The array grows only when an insert finds it full, and copyWithCapacity returns a separate list
 * with a chosen capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList extends MutabilityCheckedList implements RandomAccess {

    /**
     * Shared zero-element instance, built once at class load; its inherited mutable flag is
     * cleared right after construction.
     */
    public static final ArrayBackedList EMPTY;

    static {
        EMPTY = new ArrayBackedList(0, new Object[0]);
        EMPTY.mutable = false;
    }

    /**
     * The array is stored as given, not copied, so the caller's array becomes the backing store;
     * size is expected to be at most its length.
     */
    public Object[] elements;
    public int size;

    public ArrayBackedList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // i equal to size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(UrlBuilder2.concat("Index:", i, ", Size:", this.size));
        }
        Object[] objArr = this.elements;
        // With spare room, the tail from i moves up one slot in place; otherwise a larger array is
        // built and the parts before and after i are copied around the gap at i.
        if (this.size < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, this.size - i);
        } else {
            Object[] objArr2 = new Object[UrlBuilder2.mulDivAdd(this.size, 3, 2, 1)];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        if (i == objArr.length) {
            // Grows by half plus one: a full 10-slot array becomes 16 slots, and a 0-slot array
            // becomes 1.
            this.elements = Arrays.copyOf(objArr, (i * 3) / 2 + 1);
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(UrlBuilder2.concat("Index:", i, ", Size:", this.size));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // The new capacity must hold every current element; size 3 with i 8 gives an 8-slot array
        // whose last five slots are null.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new ArrayBackedList(this.size, Arrays.copyOf(this.elements, i));
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail after i moves down one
        // slot.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
