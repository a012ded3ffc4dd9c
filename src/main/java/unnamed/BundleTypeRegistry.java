/*
 * Pairs four insertion-ordered maps on each instance with one static table of 29 classes whose
 * values a Bundle can carry. The static initializer fills the table once. Each primitive type is
 * followed by its array type, alongside String, Binder, Bundle, CharSequence, ArrayList,
 * Parcelable, Serializable, SparseArray, Size and SizeF, plus some of their array forms. Each
 * instance also creates a ValueHandler bound to itself.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds four keyed maps and the classes whose values can be stored in a {@link Bundle}.
 */
public final class BundleTypeRegistry {
    /**
     * LinkedHashMap keeps keys in insertion order, so iterating any of the four maps visits
     * entries in the order they were put.
     */
    public final LinkedHashMap serializedValues;
    public final LinkedHashMap parcelableValues;
    public final LinkedHashMap sizeValues;
    public final LinkedHashMap listValues;

    public BundleTypeRegistry() {
        this.serializedValues = new LinkedHashMap<>();
        this.parcelableValues = new LinkedHashMap<>();
        this.sizeValues = new LinkedHashMap<>();
        this.listValues = new LinkedHashMap<>();
    }
    
    /**
     * Classes of values that can be stored in a {@link Bundle}.
     */
    public static final Class<? extends Object>[] supportedClasses;
    
    /**
     * Field initializers run before the constructor body, so the ValueHandler receives this while
     * the four maps are still unassigned.
     */
    public final ValueHandler handler = new ValueHandler(this, 1);
    
    static {
        // All 29 slots, indexes 0 to 28, are assigned below; adding an entry needs a larger array.
        final Class<?>[] array = new Class<?>[29];
        supportedClasses = array;
        // Primitive entries use the TYPE constants, such as int.class, not the boxed classes.
        // Integer.class and the other wrappers are not in the table.
        final Class<Boolean> type = Boolean.TYPE;
        final Class<Double> type2 = Double.TYPE;
        final Class<Integer> type3 = Integer.TYPE;
        final Class<Long> type4 = Long.TYPE;
        final Class<Byte> type5 = Byte.TYPE;
        final Class<Character> type6 = Character.TYPE;
        final Class<Float> type7 = Float.TYPE;
        final Class<Short> type8 = Short.TYPE;
        array[0] = type;
        final Class<boolean[]> clazz = boolean[].class;
        array[1] = clazz;
        array[2] = type2;
        final Class<double[]> clazz3 = double[].class;
        array[3] = clazz3;
        array[4] = type3;
        final Class<int[]> clazz4 = int[].class;
        array[5] = clazz4;
        array[6] = type4;
        final Class<long[]> clazz6 = long[].class;
        array[7] = clazz6;
        array[8] = String.class;
        array[9] = String[].class;
        array[10] = Binder.class;
        array[11] = Bundle.class;
        array[12] = type5;
        final Class<byte[]> clazz8 = byte[].class;
        array[13] = clazz8;
        array[14] = type6;
        final Class<char[]> clazz9 = char[].class;
        array[15] = clazz9;
        // CharSequence, Parcelable and Serializable are interfaces, so a concrete value's class
        // matches them only through an assignability check, never through class equality.
        array[16] = CharSequence.class;
        array[17] = CharSequence[].class;
        array[18] = ArrayList.class;
        array[19] = type7;
        final Class<float[]> clazz10 = float[].class;
        array[20] = clazz10;
        array[21] = Parcelable.class;
        array[22] = Parcelable[].class;
        array[23] = Serializable.class;
        array[24] = type8;
        array[25] = short[].class;
        array[26] = SparseArray.class;
        array[27] = Size.class;
        array[28] = SizeF.class;
    }
}
