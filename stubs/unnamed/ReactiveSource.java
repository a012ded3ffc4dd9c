// Stand-in for RxJava 2's Observable as UpstreamOperator extends and holds it; not the library, never run in this app.
package unnamed;

public abstract class ReactiveSource<T> {
}
