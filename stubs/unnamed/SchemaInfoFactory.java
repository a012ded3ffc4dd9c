// Stand-in for protobuf-javalite's MessageInfoFactory as ProtoFactoryHolder lists them; not the library, never run in this app.
package unnamed;

public interface SchemaInfoFactory {
}
