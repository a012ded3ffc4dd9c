// Stand-in for Cloud Firestore's DocumentReference: a document of the local store, kept under its whole path.
// Writes complete at once (a set that the store cannot keep fails its task); their tasks call their listeners on the
// main thread, and so do snapshot listeners, first with the current document and then on each change.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.LocalStore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DocumentReference {

    static final String TREE = "firestore";

    private final String path;

    /** The document's key and its Firestore, as R8-merged code reads them. */
    public unnamed.DocumentId a;
    public FirebaseFirestore b;

    DocumentReference(String path) {
        this.path = path;
    }

    private List<String> key() {
        return Arrays.asList(TREE, path);
    }

    private String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(getId(), (Map<?, ?>) LocalStore.get().read(key())));
    }

    public Task<Void> set(Object data) {
        try {
            LocalStore.get().write(key(), data);
        } catch (IllegalStateException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        LocalStore.get().write(key(), null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Object registration = LocalStore.get().watch(key(), data -> listener.onEvent(new DocumentSnapshot(getId(), (Map<?, ?>) data), null));
        return () -> LocalStore.get().unwatch(registration);
    }
}
