// Stand-in for firebase-components' ComponentContainer as the R8-merged TaggedDelegate names it: looks up a component by type.
package unnamed;

public interface ComponentLookup {
    <T> T get(Class<T> type);
}
