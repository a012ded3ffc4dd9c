/*
 * Abstract base type that adds nothing to AbstractSafeParcelable except its own name.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AbstractDelegate extends AbstractSafeParcelable {}
