// Stand-in for Glide's Option (a keyed request option with a default) as CachedStreamLoader creates it (memory as a); not the library, never run in this app.
package unnamed;

public final class Option<T> {
    public final T defaultValue;
    public final String key;

    private Option(T defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static <T> Option<T> a(T defaultValue, String key) {
        return new Option<>(defaultValue, key);
    }
}
