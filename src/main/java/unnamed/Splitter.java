/*
 * Splits a CharSequence into strings. A Strategy builds the iterator, the iterator copies the
 * Splitter's trimmer, omit-empty flag and limit, and split drains it into an unmodifiable list.
 * on(char) and onString build splitters with the defaults: keep empty parts, trim nothing, no
 * limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final Strategy strategy;
    public final int limit;
    public final boolean omitEmpty;
    public final CharMatcher trimmer;

    public Splitter(final Strategy strategy) {
        this(strategy, false, CharMatcher.Constants.NONE, Integer.MAX_VALUE);
    }

    public Splitter(final Strategy strategy, final boolean omitEmpty, final CharMatcher.Simple trimmer, final int limit) {
        super();
        this.strategy = strategy;
        this.omitEmpty = omitEmpty;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter on(final char separatorChar) {
        CharMatcher.Is separatorMatcher = new CharMatcher.Is(separatorChar);
        return new Splitter(new SplitterConfig(separatorMatcher));
    }

    public static Splitter onString(final String separator) {
        // An empty separator is rejected before any splitter is built.
        Preconditions2.checkArgument("The separator may not be the empty string.", separator.length() != 0);
        // One-character separators reuse the char matcher path; longer ones get an anonymous
        // Strategy whose iterator is a StringSplittingIterator.
        if (separator.length() == 1) {
            return on(separator.charAt(0));
        } else {
            return new Splitter(new Strategy() {
                @Override
                public final Iterator iterator(final Splitter splitter, final CharSequence sequence) {
                    return (Iterator) (new StringSplittingIterator(this, splitter, sequence));
                }
            });
        }
    }

    public final List<String> split(final CharSequence sequence) {
        // getClass makes a null sequence throw NullPointerException before the strategy is asked
        // for an iterator.
        sequence.getClass();
        Iterator<String> iterator = this.strategy.iterator(this, sequence);
        ArrayList parts = new ArrayList();

        while (iterator.hasNext()) {
            parts.add((String) iterator.next());
        }

        // Callers cannot modify the returned list, and an iterator with no elements yields an
        // empty list.
        return Collections.unmodifiableList(parts);
    }

    public abstract static class SplittingIterator extends AbstractIterator<String> {
        public int limit;
        public int offset;
        public final boolean omitEmptyStrings;
        public final CharSequence toSplit;
        public final CharMatcher trimmer;

        public SplittingIterator(final Splitter splitter, final CharSequence sequence) {
            this.state = State.NOT_READY;
            this.offset = 0;
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmpty;
            this.limit = splitter.limit;
            this.toSplit = sequence;
        }

        public abstract int separatorStart(int i);

        public abstract int separatorEnd(int i);
    }

    public interface Strategy {
        Iterator<String> iterator(final Splitter splitter, final CharSequence sequence);
    }
}
