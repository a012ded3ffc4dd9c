// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (one of its messages); not the library, never run in this app.
package unnamed;

public class StorageStats {
}
