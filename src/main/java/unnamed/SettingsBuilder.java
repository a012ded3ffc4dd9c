/*
 * Builder for SettingsMessage, started from its default instance or from a given message.
 */
package unnamed;

public final class SettingsBuilder extends BaseOptions implements OptionsOrBuilder {
    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsBuilder(OptionsHolder options) {
        super(options);
    }
}
