// Stand-in for a library deferred-value handler as the R8-merged TaggedDelegate implements it; not the library.
package unnamed;

public interface DeferredHandler {
    void handle(Object value);
}
