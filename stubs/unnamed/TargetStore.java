// Stand-in for Firestore's TargetCache (targets by query and their matching keys) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;

public final class TargetStore {
    public final HashMap<QueryTarget, TargetRecord> targets = new HashMap<>();
    public final HashMap<Integer, SortedKeySet<DocumentId>> matchingKeys = new HashMap<>();

    public int getHighestTargetId() {
        int highest = 0;
        for (TargetRecord record : targets.values()) {
            highest = Math.max(highest, record.targetId);
        }
        return highest;
    }

    public TargetRecord lookup(QueryTarget target) {
        return targets.get(target);
    }

    public void add(TargetRecord record) {
        targets.put(record.target, record);
    }

    public SortedKeySet<DocumentId> getMatchingKeys(int targetId) {
        SortedKeySet<DocumentId> keys = matchingKeys.get(targetId);
        return keys != null ? keys : DocumentId.EMPTY_SET;
    }
}
