// Stand-in for the generated builder of ProtoSettings (protobuf-javalite's GeneratedMessageLite.Builder); not the library, never run in this app.
package unnamed;

public final class ProtoSettingsBuilder extends BaseOptions {
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
