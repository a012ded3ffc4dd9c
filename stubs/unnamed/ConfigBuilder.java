// Stand-in for a generated message builder (protobuf-javalite's GeneratedMessageLite.Builder) as TimedEventProto makes it and ConfigBuilderImpl builds with i(); not the library, never run in this app.
package unnamed;

public final class ConfigBuilder extends BaseOptions {
    public ConfigBuilder(OptionsHolder defaultInstance) {
        super(defaultInstance);
    }

    /** build(): the message built so far. */
    public Object i() {
        return instance;
    }
}
