// Stand-in for protobuf-javalite's GeneratedMessageLite.DefaultInstanceBasedParser as KeyValueMessage makes it; not the library, never run in this app.
package unnamed;

public final class DefaultInstanceParser {
    public final OptionsHolder defaultInstance;

    public DefaultInstanceParser(OptionsHolder defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
