// Stand-in for Firebase Realtime Database's ValueEventListener: hears a reference's value from the local store.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
