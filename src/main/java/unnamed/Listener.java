package unnamed;

/**
 * A subscriber that takes each payload delivered to it; T is not used here.
 */
public interface Listener<T> {
    void deliver(Payload payload);

    // media3's TransferListener callbacks, as the renamed ListenerSource calls them on its listeners under this name.
    default void onSourceSet(Handle source, boolean isNetwork) {
    }

    default void onProgress(Handle source, boolean isNetwork, int bytesTransferred) {
    }

    default void onSourceDetached(Handle source, boolean isNetwork) {
    }
}
