// Stand-in for protobuf-javalite's ByteString (EMPTY) as ProtoSettings and ProtoSettings2 hold it; not the library, never run in this app.
package unnamed;

public final class ByteData {
    public static final ByteData EMPTY = new ByteData();
}
