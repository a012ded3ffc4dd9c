// Stand-in for play-services-measurement's flag as the unused flag classes touch it; not the library, never run in this app.
package unnamed;

public class Flag {
    public final RequestBuilder builder;
    public final String key;
    public final Object defaultValue;

    public Flag(RequestBuilder builder, String key, Object defaultValue) {
        this.builder = builder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
