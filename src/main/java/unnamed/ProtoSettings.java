/*
 * Defines a settings message made of an info part and a config part, with one default instance
 * registered with OptionsHolder when the class loads. Builders start from that default, and
 * parseFrom reads bytes through OptionsHolder using it as the prototype. The static setters write
 * fields directly, and the getters return the part types' default instances for unset fields, so
 * callers never receive null.
 */
package unnamed;

public final class ProtoSettings extends OptionsHolder implements OptionsOrBuilder {
    private static final ProtoSettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoSettings();
        OptionsHolder.registerDefault(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    private InfoMessage info;
    private ConfigMessage config;

    public static ProtoSettingsBuilder newBuilder() {
        // The cast relies on createBuilder returning the object that dynamicMethod's code 5
        // builds.
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings parseFrom(
            ByteData data,
            ExtensionLookup extensionRegistry) {
        return (ProtoSettings) OptionsHolder.parseMessage(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Overwrites the field on the given instance directly; passing null makes getInfo fall back to
     * the default.
     */
    public static void setInfo(ProtoSettings settings, InfoMessage info) {
        settings.info = info;
    }

    public static void setConfig(ProtoSettings settings, ConfigMessage config) {
        settings.config = config;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Same code mapping as ProtoRecord: 1 gives byte 1, 3 gives schema info listing two
        // fields, 4 gives a new instance, 5 gives a builder, and 6 gives the default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", ""};
                return new OptionsSchemaInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final InfoMessage getInfo() {
        if (this.info == null) {
            return InfoMessage.getDefaultInstance();
        }
        return this.info;
    }

    public final ConfigMessage getConfig() {
        if (this.config == null) {
            return ConfigMessage.getDefaultInstance();
        }
        return this.config;
    }
}
