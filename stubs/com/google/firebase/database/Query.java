// Stand-in for Firebase Realtime Database's Query: a location of the local store, `a` its database and `b` its path,
// under the names R8-merged code reads. Value listeners are called on the main thread, first with the current value
// and then on each change, until they are removed from a reference to the same path.
package com.google.firebase.database;

import com.google.firebase.internal.LocalStore;

import unnamed.ChangeVisitor;
import unnamed.PathKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private static final Map<List<Object>, List<Object>> registrations = new HashMap<>();

    public final FirebaseDatabase a;
    public final PathKey b;

    Query(FirebaseDatabase a, PathKey b) {
        this.a = a;
        this.b = b;
    }

    List<String> storePath() {
        List<String> keys = new ArrayList<>();
        for (ChangeVisitor key : b.keys) {
            keys.add(key.name);
        }
        return keys;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object registration = LocalStore.get().watch(storePath(), value -> listener.onDataChange(new DataSnapshot(value)));
        registrations.computeIfAbsent(List.of(storePath(), listener), key -> new ArrayList<>()).add(registration);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        List<Object> removed = registrations.remove(List.of(storePath(), listener));
        if (removed != null) {
            for (Object registration : removed) {
                LocalStore.get().unwatch(registration);
            }
        }
    }
}
