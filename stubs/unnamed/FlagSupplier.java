// Stand-in for play-services-measurement's flag supplier interface as the unused DeepLinkFlags and RemoteConfigSupplier touch it; not the library, never run in this app.
package unnamed;

public interface FlagSupplier {
    default Object get() {
        return null;
    }

    default boolean isEnabled() {
        return false;
    }
}
