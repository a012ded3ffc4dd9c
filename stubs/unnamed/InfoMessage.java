// Stand-in for a generated message (protobuf-javalite) that ProtoSettings holds; not the library, never run in this app.
package unnamed;

public final class InfoMessage extends BaseMessage {
    private static final InfoMessage DEFAULT_INSTANCE = new InfoMessage();

    public static InfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
