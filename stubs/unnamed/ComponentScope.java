// Stand-in for firebase-components' ComponentContainer as the R8-merged Dispatcher names it: looks up a component by type.
package unnamed;

public interface ComponentScope {
    <T> T get(Class<T> type);
}
