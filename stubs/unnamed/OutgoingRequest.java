// Stand-in for a gRPC internal as the unused library files touch it (an outgoing request); not the library, never run in this app.
package unnamed;

public class OutgoingRequest {
}
