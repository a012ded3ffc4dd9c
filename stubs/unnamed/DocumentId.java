// Stand-in for Firestore's document key (a document's path) as R8-merged code touches it; not the library.
package unnamed;

import java.util.Collections;

public final class DocumentId implements Comparable<DocumentId> {
    /** Orders keys by path (OrderComparator kind 10). */
    public static final OrderComparator COMPARATOR = new OrderComparator(10);
    public static final SortedKeySet<DocumentId> EMPTY_SET = new SortedKeySet<>(Collections.emptyList(), COMPARATOR);

    public final KeyPath path;

    public DocumentId(KeyPath path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentId other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentId && path.equals(((DocumentId) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
