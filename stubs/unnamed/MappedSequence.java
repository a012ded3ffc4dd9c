// Stand-in for kotlin-stdlib's TransformingSequence (each value passed through a function) and its iterator as RegexMatchResult maps group indexes to groups; not the library, never run in this app.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappedSequence {
    public final Iterator source;
    public final Function1 transformer;

    public MappedSequence(Iterator source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    public static final class MappedIterator implements Iterator {
        public final MappedSequence sequence;

        public MappedIterator(MappedSequence sequence) {
            this.sequence = sequence;
        }

        @Override
        public boolean hasNext() {
            return sequence.source.hasNext();
        }

        @Override
        public Object next() {
            return sequence.transformer.invoke(sequence.source.next());
        }
    }
}
