// Stand-in for protobuf-lite's message of one keyed record as the generated in-app messaging messages use it; not the library.
package unnamed;

public final class Record {
    public final String key;

    public Record(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
