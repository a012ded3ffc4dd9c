// Stand-in for Firebase Realtime Database's immutable tree of pending write values as R8-merged code touches it; not
// the library.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ValueTree {
    public final Object value;
    public final Set<Map.Entry<ChangeVisitor, ValueTree>> children;

    public ValueTree(Object value, Map<ChangeVisitor, ValueTree> children) {
        this.value = value;
        this.children = Collections.unmodifiableSet(new TreeMap<>(children).entrySet());
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    ValueTree getChild(ChangeVisitor key) {
        for (Map.Entry<ChangeVisitor, ValueTree> child : children) {
            if (child.getKey().equals(key)) {
                return child.getValue();
            }
        }
        return null;
    }
}
