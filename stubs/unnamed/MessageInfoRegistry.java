// Stand-in for protobuf-javalite's CompositeMessageInfoFactory (factories asked in order) as ProtoFactoryHolder builds it; not the library, never run in this app.
package unnamed;

public final class MessageInfoRegistry {
    public final SchemaInfoFactory[] factories;

    public MessageInfoRegistry(SchemaInfoFactory[] factories) {
        this.factories = factories;
    }
}
