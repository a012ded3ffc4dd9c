// Stand-in for gRPC's Metadata (request headers) as the R8-merged Firestore credentials code touches it; not the library.
package unnamed;

public final class Metadata {
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }
}
