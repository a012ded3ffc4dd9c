// Stand-in for RxJava 2's ObservableSource under the name ObservableAnyMatch is made with; not the library, never run in this app.
package unnamed;

public interface UpstreamSource<T> extends StreamSource<T> {
}
