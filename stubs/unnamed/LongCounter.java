// Stand-in for a library counter (an AtomicLong that counts up) as the R8-merged TypedHolder implements it; not the library, never run in this app.
package unnamed;

public interface LongCounter {
    void increment();
}
