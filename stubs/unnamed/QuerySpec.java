// Stand-in for Firestore's Query (a collection path, filters, order, bounds and limit) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class QuerySpec {
    public enum LimitType {
        LIMIT_TO_FIRST, LIMIT_TO_LAST
    }

    public final String path;
    public final List<Predicate<StoredDocument>> filters = new ArrayList<>();
    public final List<FieldRef> explicitOrder = new ArrayList<>();
    public long limit = -1L;
    public LimitType limitType = LimitType.LIMIT_TO_FIRST;
    public Object startBound;
    public Object endBound;

    public QuerySpec(String path) {
        this.path = path;
    }

    public QueryTarget toTarget() {
        return new QueryTarget(path + "|f:" + filters + "|o:" + explicitOrder + "|l:" + limit + "|" + limitType);
    }

    public FieldRef firstOrderField() {
        return explicitOrder.isEmpty() ? FieldRef.KEY_FIELD : explicitOrder.get(0);
    }

    /** Documents in key order. */
    public Comparator<StoredDocument> comparator() {
        return (left, right) -> left.getKey().compareTo(right.getKey());
    }

    public boolean matches(StoredDocument document) {
        if (!document.getKey().path.toString().startsWith(path)) {
            return false;
        }
        for (Predicate<StoredDocument> filter : filters) {
            if (!filter.test(document)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasFirstLimit() {
        return limitType == LimitType.LIMIT_TO_FIRST && limit != -1L;
    }

    public boolean hasLastLimit() {
        return limitType == LimitType.LIMIT_TO_LAST && limit != -1L;
    }
}
