// Stand-in for play-services-basement's AbstractSafeParcelable as the unused SignInAccountRequest extends it; not the library, never run in this app.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AbstractParcelable extends AbstractSafeParcelable {
}
