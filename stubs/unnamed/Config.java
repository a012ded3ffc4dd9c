// Stand-in for a generated nested message (protobuf-javalite) that ConfigMessage holds; not the library, never run in this app.
package unnamed;

public final class Config extends BaseMessage {
}
