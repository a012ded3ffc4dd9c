// Stand-in for protobuf-javalite's MessageLiteOrBuilder as the generated records name it; not the library, never run in this app.
package unnamed;

public interface ConfigOrBuilder {
}
