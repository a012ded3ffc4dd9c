// Stand-in for Cloud Firestore's CollectionReference: a collection path of the local store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path, (java.util.Comparator<QueryDocumentSnapshot>) null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }
}
