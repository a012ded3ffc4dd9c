// Stand-in for a gRPC internal as the unused library files touch it (the channel tracer); not the library, never run in this app.
package unnamed;

public class LogHost {
}
