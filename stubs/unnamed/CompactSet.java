// Stand-in for androidx.collection's ArraySet as the unused ClientSettings names it; not the library, never run in this app.
package unnamed;

import java.util.HashSet;

public class CompactSet<E> extends HashSet<E> {
}
