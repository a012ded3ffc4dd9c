// Stand-in for protobuf-lite's list view of a repeated field as the generated in-app messaging messages use it; not the library.
package unnamed;

import java.util.List;

public final class ProtoCollections {
    public interface ListView<E> extends List<E> {
    }
}
