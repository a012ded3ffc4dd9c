// Stand-in for datatransport's Optional value of the component bundle as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class OptionalValue<T> {
    public final T value;

    public OptionalValue(T value) {
        this.value = value;
    }
}
