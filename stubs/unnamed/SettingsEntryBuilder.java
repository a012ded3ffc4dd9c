// Stand-in for the generated builder of ProtoSettings2 (protobuf-javalite's GeneratedMessageLite.Builder); not the library, never run in this app.
package unnamed;

public final class SettingsEntryBuilder extends BaseOptions {
    public SettingsEntryBuilder(ProtoSettings2 defaultInstance) {
        super(defaultInstance);
    }
}
