// Stand-in for play-services-measurement's flag value supplier as the unused flag suppliers touch it; not the library, never run in this app.
package unnamed;

public interface ValueSupplier {
    default Object get() {
        return null;
    }

    default Object getCount() {
        return null;
    }
}
