// Stand-in for a generated message's default instance (protobuf-javalite) that DefaultOptions starts from; not the library, never run in this app.
package unnamed;

public final class DefaultSettings extends OptionsHolder {
    private static final DefaultSettings DEFAULT_INSTANCE = new DefaultSettings();

    public static DefaultSettings q() {
        return DEFAULT_INSTANCE;
    }
}
