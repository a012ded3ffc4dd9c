// Stand-in for a gRPC internal as the unused library files touch it (a call's method descriptor and attributes); not the library, never run in this app.
package unnamed;

public class CallContext {
}
