// Stand-in for a gRPC internal as the unused library files touch it (a client call); not the library, never run in this app.
package unnamed;

public class Call {
    public static class CallBuilder {
    }
}
