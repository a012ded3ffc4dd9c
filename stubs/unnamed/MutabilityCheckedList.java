// Stand-in for protobuf-javalite's AbstractProtobufList (a list that refuses changes once made immutable) as ArrayBackedList extends it; not the library, never run in this app.
package unnamed;

import java.util.AbstractList;

public abstract class MutabilityCheckedList extends AbstractList implements CopyableList {
    public boolean mutable = true;

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
