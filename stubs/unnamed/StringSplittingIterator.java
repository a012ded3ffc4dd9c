// Stand-in for Guava's Splitter.on(String) iterator as Splitter.onString makes it; the separator that the library's iterator holds is not handed to it in the first commit's code, so it finds none here. Not the library, never run in this app.
package unnamed;

public final class StringSplittingIterator extends Splitter.SplittingIterator {
    public final Splitter.Strategy strategy;

    public StringSplittingIterator(Splitter.Strategy strategy, Splitter splitter, CharSequence sequence) {
        super(splitter, sequence);
        this.strategy = strategy;
    }

    @Override
    public int separatorStart(int start) {
        throw new UnsupportedOperationException("splitting on a string is not in this build");
    }

    @Override
    public int separatorEnd(int separatorPosition) {
        throw new UnsupportedOperationException("splitting on a string is not in this build");
    }
}
