// Stand-in for a generated message's default instance (protobuf-javalite) that DefaultSettingsLite starts from; not the library, never run in this app.
package unnamed;

public final class SettingsDefaults extends OptionsHolder {
    private static final SettingsDefaults DEFAULT_INSTANCE = new SettingsDefaults();

    public static SettingsDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
