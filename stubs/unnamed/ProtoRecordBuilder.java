// Stand-in for the generated builder of ProtoRecord (protobuf-javalite's GeneratedMessageLite.Builder); not the library, never run in this app.
package unnamed;

public final class ProtoRecordBuilder extends BaseOptions {
    public ProtoRecordBuilder(ProtoRecord defaultInstance) {
        super(defaultInstance);
    }
}
