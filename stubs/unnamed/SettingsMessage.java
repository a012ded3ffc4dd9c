// Stand-in for a generated message's default instance (protobuf-javalite) that SettingsBuilder starts from; not the library, never run in this app.
package unnamed;

public final class SettingsMessage extends OptionsHolder {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
