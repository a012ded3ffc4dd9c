// Stand-in for a generated repeated-field message (protobuf-javalite) that ConfigMessage holds; not the library, never run in this app.
package unnamed;

public final class Item extends BaseMessage {
}
