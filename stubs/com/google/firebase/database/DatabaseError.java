// Stand-in for Firebase Realtime Database's DatabaseError. The local store never refuses a read or cancels a
// listener, so none is ever made; the type is there for ValueEventListener.onCancelled.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {
    }
}
