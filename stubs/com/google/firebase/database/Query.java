// Stand-in for Firebase Realtime Database's Query: a location of the local store, `a` its database and `b` its path,
// under the names R8-merged code reads.
package com.google.firebase.database;

import unnamed.PathKey;

public class Query {

    public final FirebaseDatabase a;
    public final PathKey b;

    Query(FirebaseDatabase a, PathKey b) {
        this.a = a;
        this.b = b;
    }
}
