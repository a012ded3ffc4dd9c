// Stand-in for Cloud Firestore's FirebaseFirestore: collections and documents kept in the local store (LocalStore),
// which starts empty and is kept in a file under the app's files dir.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore();
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
