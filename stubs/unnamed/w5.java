// Stand-in for Firebase Authentication's AuthCredential under the name R8 gave it (w5), as the unused EmailAuthCredential extends it; not the library, never run in this app.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class w5 extends AbstractSafeParcelable {
}
