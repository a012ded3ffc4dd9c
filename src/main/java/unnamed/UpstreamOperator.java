/*
 * Base for operators that wrap one upstream source, rejecting a null source at construction.
 */
package unnamed;

public abstract class UpstreamOperator<T, R> extends ReactiveSource<R> {
    public final ReactiveSource<T> source;

    public UpstreamOperator(ReactiveSource<T> source) {
        ObjectChecks.requireNonNull(source, "source is null");
        this.source = source;
    }
}
