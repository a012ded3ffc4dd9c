// Stand-in for Firebase Realtime Database's path (a list of child keys) as R8-merged code touches it; not the library.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathKey {
    public static final PathKey EMPTY = new PathKey("");

    public final List<ChangeVisitor> keys;

    public PathKey(String path) {
        List<ChangeVisitor> parsed = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                parsed.add(new ChangeVisitor(segment));
            }
        }
        this.keys = Collections.unmodifiableList(parsed);
    }

    public PathKey(ChangeVisitor key) {
        this.keys = Collections.singletonList(key);
    }

    private PathKey(List<ChangeVisitor> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public PathKey child(ChangeVisitor key) {
        List<ChangeVisitor> joined = new ArrayList<>(keys);
        joined.add(key);
        return new PathKey(joined);
    }

    public PathKey append(PathKey path) {
        List<ChangeVisitor> joined = new ArrayList<>(keys);
        joined.addAll(path.keys);
        return new PathKey(joined);
    }

    /** The path without its last key, or null for the root. */
    public PathKey getParent() {
        return keys.isEmpty() ? null : new PathKey(new ArrayList<>(keys.subList(0, keys.size() - 1)));
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChangeVisitor getBack() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (ChangeVisitor key : keys) {
            text.append('/').append(key.name);
        }
        return text.length() == 0 ? "/" : text.toString();
    }

    /** The path without its first key. */
    public PathKey tail() {
        return keys.isEmpty() ? this : new PathKey(new ArrayList<>(keys.subList(1, keys.size())));
    }

    public ArrayList<String> toKeyList() {
        ArrayList<String> names = new ArrayList<>();
        for (ChangeVisitor key : keys) {
            names.add(key.name);
        }
        return names;
    }
}
