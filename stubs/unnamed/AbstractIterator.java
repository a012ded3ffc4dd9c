// Stand-in for Guava's AbstractIterator under the name Splitter's SplittingIterator extends; the splitting step of SplittingIterator (its computeNext) is not in the first commit's file, so it is not given here. Not the library, never run in this app.
package unnamed;

public abstract class AbstractIterator<T> extends LazyIterator<T> {
    @Override
    protected T computeNext() {
        throw new UnsupportedOperationException("splitting is not in this build");
    }
}
