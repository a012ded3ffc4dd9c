/*
 * Snapshot subclass whose getters require present data: each override takes the base value and
 * runs it through hardAssert as non-null before returning it.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public final class DocumentSnapshotImpl extends ContentItem {
    public DocumentSnapshotImpl(FirebaseFirestore firebaseFirestore, DocumentId key, StoredDocument contentFields, boolean cached, boolean pending) {
        super(firebaseFirestore, key, contentFields, cached, pending);
    }

    @Override
    public final HashMap getData() {
        HashMap data = super.getData();
        Logger4.hardAssert(data != null, "Data in a QueryDocumentSnapshot should be non-null");
        return data;
    }

    @Override
    public final Object getValue() {
        // Goes through this class's getObjectData, so the non-null check is made twice on this
        // path.
        Object objectData = getObjectData();
        Logger4.hardAssert(objectData != null, "Object in a QueryDocumentSnapshot should be non-null");
        return objectData;
    }

    @Override
    public final Object getObjectData() {
        Object objectData = super.getObjectData();
        Logger4.hardAssert(objectData != null, "Object in a QueryDocumentSnapshot should be non-null");
        return objectData;
    }
}
