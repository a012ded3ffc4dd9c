// Stand-in for the library listener interface that TypedListener extends; not the library, never run in this app.
package unnamed;

public interface BaseListener<T> {
}
