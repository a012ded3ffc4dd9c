// Stand-in for protobuf-lite's ProtobufList (a list field of a message) as the generated in-app messaging messages use it; not the library.
package unnamed;

import java.util.ArrayList;

public final class ProtoLists {
    public static final class ProtoList<E> extends ArrayList<E> implements ProtoCollections.ListView<E> {
    }
}
