/*
 * A shared comparator that orders values by their own compareTo; reversing it returns the
 * ReversedNaturalOrder instance.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
	public static final NaturalOrdering INSTANCE = new NaturalOrdering();

	@Override
	public final BaseOrdering reverse() {
		return ReversedNaturalOrder.INSTANCE;
	}

	@Override
	public final int compare(Object o, Object o2) {
		Comparable comparable = (Comparable)o;
		Comparable comparable2 = (Comparable)o2;
		// These calls throw NullPointerException for a null argument before compareTo runs;
		// non-Comparable values fail earlier at the casts.
		comparable.getClass();
		comparable2.getClass();
		return comparable.compareTo(comparable2);
	}

	@Override
	public final String toString() {
		return "Ordering.natural()";
	}
}
