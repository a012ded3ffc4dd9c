// Stand-in for Cloud Firestore's FirebaseFirestoreException. The local store never fails a snapshot listener, so
// none is ever made; the type is there for EventListener.onEvent.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    private FirebaseFirestoreException() {
    }
}
