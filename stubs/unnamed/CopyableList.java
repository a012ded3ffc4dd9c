// Stand-in for protobuf-javalite's Internal.ProtobufList (a list that copies itself with a capacity) as ArrayBackedList implements it; not the library, never run in this app.
package unnamed;

import java.util.List;

public interface CopyableList extends List {
    CopyableList copyWithCapacity(int capacity);
}
