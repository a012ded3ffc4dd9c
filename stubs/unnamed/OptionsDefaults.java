// Stand-in for a generated message's default instance (protobuf-javalite) that DefaultOptionsLite starts from; not the library, never run in this app.
package unnamed;

public final class OptionsDefaults extends OptionsHolder {
    private static final OptionsDefaults DEFAULT_INSTANCE = new OptionsDefaults();

    public static OptionsDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
