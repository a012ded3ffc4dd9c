// Stand-in for protobuf-javalite's RawMessageInfo under the name ProtoRecord uses; not the library, never run in this app.
package unnamed;

public final class MessageSchemaInfo extends RawMessageInfo {
    public MessageSchemaInfo(OptionsHolder defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
