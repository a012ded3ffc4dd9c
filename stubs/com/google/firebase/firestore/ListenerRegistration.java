// Stand-in for Cloud Firestore's ListenerRegistration: stops a snapshot listener of the local store.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
