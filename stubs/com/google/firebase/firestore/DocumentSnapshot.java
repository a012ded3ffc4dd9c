// Stand-in for Cloud Firestore's DocumentSnapshot: the fields of one document of the local store, or none.
package com.google.firebase.firestore;

import com.google.firebase.internal.LocalStore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<?, ?> data;

    DocumentSnapshot(String id, Map<?, ?> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(String field) {
        return data != null && data.get(field) != null;
    }

    Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return LocalStore.convert(data, valueType);
    }
}
