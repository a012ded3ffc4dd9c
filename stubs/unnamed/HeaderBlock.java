// Stand-in for a gRPC internal as the unused library files touch it (a block of headers); not the library, never run in this app.
package unnamed;

public class HeaderBlock {
}
