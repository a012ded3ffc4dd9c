// Stand-in for protobuf-javalite's FieldSet (a message's extension fields, keyed by descriptors of type a) as the extension schema wq names it; not the library, never run in this app.
package unnamed;

public final class As<T extends As.a<T>> {
    /** FieldSet.FieldDescriptorLite. */
    public interface a<T extends a<T>> extends Comparable<T> {
    }
}
