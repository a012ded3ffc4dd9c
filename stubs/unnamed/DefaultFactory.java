// Stand-in for protobuf-javalite's GeneratedMessageInfoFactory (the generated messages' factory) as ProtoFactoryHolder lists it first; not the library, never run in this app.
package unnamed;

public final class DefaultFactory implements SchemaInfoFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
