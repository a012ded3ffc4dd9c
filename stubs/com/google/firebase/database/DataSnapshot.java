// Stand-in for Firebase Realtime Database's DataSnapshot: the value read at a reference of the local store.
package com.google.firebase.database;

import com.google.firebase.internal.LocalStore;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    public <T> T getValue(Class<T> valueType) {
        return LocalStore.convert(value, valueType);
    }
}
