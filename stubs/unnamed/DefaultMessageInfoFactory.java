// Stand-in for protobuf-javalite's empty MessageInfoFactory that ProtoFactoryHolder falls back to; not the library, never run in this app.
package unnamed;

public final class DefaultMessageInfoFactory implements SchemaInfoFactory {
}
