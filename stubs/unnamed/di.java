// Stand-in for a gRPC decompressor under the name R8 gave it, as the unused InboundStream names it; not the library, never run in this app.
package unnamed;

public class di {
}
