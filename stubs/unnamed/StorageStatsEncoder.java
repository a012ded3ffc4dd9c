// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of StorageStats); not the library, never run in this app.
package unnamed;

public final class StorageStatsEncoder {
    public static final StorageStatsEncoder INSTANCE = new StorageStatsEncoder();

    private StorageStatsEncoder() {
    }
}
