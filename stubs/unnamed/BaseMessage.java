// Stand-in for protobuf-javalite's GeneratedMessageLite under the name the generated records (KeyValueMessage, ProtoRecord, TimedEventProto...) extend; the same message base as OptionsHolder; not the library, never run in this app.
package unnamed;

public abstract class BaseMessage extends OptionsHolder {
}
