// Stand-in for Guava's Ordering (a comparator with its reverse) as NaturalOrdering extends it; not the library, never run in this app.
package unnamed;

import java.util.Comparator;

public abstract class BaseOrdering implements Comparator<Object> {
    public abstract BaseOrdering reverse();
}
