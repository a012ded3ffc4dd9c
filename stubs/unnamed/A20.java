// Stand-in for a gRPC stream's readable buffer under the name R8 gave it, as the unused InboundStream names it; not the library, never run in this app.
package unnamed;

public class A20 {
}
