// Stand-in for Cloud Firestore's EventListener: hears a document of the local store.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
