// Stand-in for Glide's Options as CachedStreamLoader reads an option from it; this one holds no values, so each option answers its default. Never run in this app.
package unnamed;

public class Options {
    public <T> T get(Option<T> option) {
        return option.defaultValue;
    }
}
