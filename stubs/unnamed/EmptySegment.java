// Stand-in for gRPC's empty ReadableBuffer as the unused CompositeBuffer hands it out; not the library, never run in this app.
package unnamed;

public final class EmptySegment {
    public static final BufferSegment INSTANCE = new CompositeBuffer();

    private EmptySegment() {
    }
}
