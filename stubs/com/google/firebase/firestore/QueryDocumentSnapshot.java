// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document that a query of the local store found.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<?, ?> data) {
        super(id, data);
    }
}
