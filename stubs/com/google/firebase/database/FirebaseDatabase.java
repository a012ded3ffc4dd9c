// Stand-in for Firebase Realtime Database's FirebaseDatabase: references into the local store (LocalStore), which
// starts empty and is kept in a file under the app's files dir.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Collections.singletonList("database")).child(path);
    }
}
