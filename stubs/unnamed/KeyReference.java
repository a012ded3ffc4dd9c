// Stand-in for Firestore's document reference of the local reference set (a document key held by a target or batch
// id) as R8-merged code touches it; not the library.
package unnamed;

import java.util.Comparator;

public final class KeyReference {
    /** By key, then by id. */
    public static final Comparator<KeyReference> BY_KEY = (left, right) -> {
        int order = left.key.compareTo(right.key);
        return order != 0 ? order : Integer.compare(left.id, right.id);
    };
    /** By id, then by key. */
    public static final Comparator<KeyReference> BY_ID = (left, right) -> {
        int order = Integer.compare(left.id, right.id);
        return order != 0 ? order : left.key.compareTo(right.key);
    };

    public final int id;
    public final DocumentId key;

    public KeyReference(int id, DocumentId key) {
        this.id = id;
        this.key = key;
    }
}
