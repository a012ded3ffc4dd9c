// Stand-in for Dagger's Provider as the unused MemoizedProvider (DoubleCheck) implements it; not the library, never run in this app.
package unnamed;

public interface ValueProvider<T> {
    T get();
}
