// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the local store (LocalStore). Writes
// complete at once; their tasks call their listeners on the main thread, and so do value listeners, first with the
// current value and then on each change (Query).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.LocalStore;

import unnamed.ChangeVisitor;
import unnamed.PathKey;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    final List<String> path;

    DatabaseReference(List<String> path) {
        super(FirebaseDatabase.getInstance(), new PathKey(String.join("/", path)));
        this.path = path;
    }

    public DatabaseReference(FirebaseDatabase database, PathKey path) {
        super(database, path);
        List<String> keys = new ArrayList<>();
        for (ChangeVisitor key : path.keys) {
            keys.add(key.name);
        }
        this.path = keys;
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

    public Task<Void> setValue(Object value) {
        LocalStore.get().write(path, value);
        return Tasks.forResult(null);
    }

    @Override
    List<String> storePath() {
        return path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object[] registration = new Object[1];
        registration[0] = LocalStore.get().watch(path, value -> {
            LocalStore.get().unwatch(registration[0]);
            listener.onDataChange(new DataSnapshot(value));
        });
    }
}
