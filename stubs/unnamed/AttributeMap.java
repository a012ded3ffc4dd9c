// Stand-in for gRPC's Attributes as the unused ConfigSelector names its key; not the library, never run in this app.
package unnamed;

public final class AttributeMap {
    private AttributeMap() {
    }

    public static final class AttributeKey<T> {
        public final String name;

        public AttributeKey(String name) {
            this.name = name;
        }
    }
}
