// Stand-in for play-services-basement's Preconditions and SafeParcelWriter and media3's Assertions, which R8 merged under one name (oF), as the unused library files call them; the writing hands on to the served SafeParcelWriter; not the library, never run in this app.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class oF {
    private oF() {
    }

    /** Fails on an empty string. */
    public static String A(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    /** Fails when the condition is false. */
    public static void R(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Fails with the message when the condition is false. */
    public static void Q(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Fails when the index is outside [0, size). */
    public static void v(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    /** Begins a SafeParcel object (the header's id is implied). */
    public static int X0(Parcel parcel, int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void S0(Parcel parcel, int field, String value) {
        SafeParcelWriter.writeString(parcel, field, value, false);
    }

    /** A field header: the size in the high 16 bits, the field id in the low. */
    public static void f1(Parcel parcel, int field, int size) {
        parcel.writeInt((size << 16) | field);
    }

    public static void c1(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
