// Stand-in for a library message type (protobuf-javalite's MessageLite, as the extension schema wq names it; a
// play-services result as NullResult hands it back); not the library, never run in this app.
package unnamed;

public interface Message2 {
}
