// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the local store (LocalStore). Writes
// complete at once; their tasks call their listeners on the main thread, and so do value listeners, first with the
// current value and then on each change.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.LocalStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DatabaseReference {

    private static final Map<ValueEventListener, Object> registrations = new WeakHashMap<>();

    final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(childPath);
    }

    public String getKey() {
        return path.size() > 1 ? path.get(path.size() - 1) : null;
    }

    public Task<Void> setValue(Object value) {
        LocalStore.get().write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            LocalStore.get().write(child(e.getKey()).path, e.getValue());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object registration = LocalStore.get().watch(path, value -> listener.onDataChange(new DataSnapshot(this, value)));
        synchronized (registrations) {
            registrations.put(listener, registration);
        }
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object[] registration = new Object[1];
        registration[0] = LocalStore.get().watch(path, value -> {
            LocalStore.get().unwatch(registration[0]);
            listener.onDataChange(new DataSnapshot(this, value));
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        Object registration;
        synchronized (registrations) {
            registration = registrations.remove(listener);
        }
        if (registration != null) {
            LocalStore.get().unwatch(registration);
        }
    }

    @Override
    public String toString() {
        return String.join("/", path.subList(1, path.size()));
    }
}
