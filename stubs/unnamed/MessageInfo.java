// Stand-in for protobuf-javalite's RawMessageInfo under the name TimedEventProto uses; not the library, never run in this app.
package unnamed;

public final class MessageInfo extends RawMessageInfo {
    public MessageInfo(OptionsHolder defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
