// Stand-in for material's date picker OnSelectionChangedListener as ListenerSetFragment keeps it; not the library, never run in this app.
package unnamed;

public interface SelectionChangedListener<S> {
}
