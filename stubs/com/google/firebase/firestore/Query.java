// Stand-in for Cloud Firestore's Query: the documents of one collection of the local store, in the order asked for.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.LocalStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final String path;
    private final Comparator<QueryDocumentSnapshot> order;

    /** The names R8-merged code reads: the query's path (a_4) and the store it runs on (b). */
    public final String a_4;
    public final FirebaseFirestore b;

    Query(String path, Comparator<QueryDocumentSnapshot> order) {
        this.path = path;
        this.order = order;
        this.a_4 = path;
        this.b = new FirebaseFirestore();
    }

    public Query(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.order = null;
        this.a_4 = path;
        this.b = firestore;
    }

    /** Documents without the field are left out, as Firestore does. */
    public Query orderBy(String field, Direction direction) {
        Comparator<QueryDocumentSnapshot> byField = (a, b) -> compare(a.get(field), b.get(field));
        return new Query(path, direction == Direction.DESCENDING ? byField.reversed() : byField) {
            @Override
            boolean includes(DocumentSnapshot document) {
                return document.contains(field);
            }
        };
    }

    boolean includes(DocumentSnapshot document) {
        return true;
    }

    /** Only the documents whose field holds the value. */
    public Query whereEqualTo(String field, Object value) {
        Query outer = this;
        return new Query(path, order) {
            @Override
            boolean includes(DocumentSnapshot document) {
                return outer.includes(document) && value != null && value.equals(document.get(field));
            }
        };
    }

    public Task<QuerySnapshot> get() {
        Map<?, ?> documents = (Map<?, ?>) LocalStore.get().read(Collections.singletonList(DocumentReference.TREE));
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        if (documents != null) {
            for (Map.Entry<?, ?> e : documents.entrySet()) {
                String documentPath = (String) e.getKey();
                int slash = documentPath.lastIndexOf('/');
                QueryDocumentSnapshot document = new QueryDocumentSnapshot(documentPath.substring(slash + 1), (Map<?, ?>) e.getValue());
                if (slash > 0 && documentPath.substring(0, slash).equals(path) && includes(document)) {
                    result.add(document);
                }
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.getClass() == b.getClass() && a instanceof Comparable ? ((Comparable) a).compareTo(b)
                : a.getClass().getName().compareTo(b.getClass().getName());
    }
}
