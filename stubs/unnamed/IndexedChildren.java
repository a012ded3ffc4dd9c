// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a node's children sorted by an index); not the library, never run in this app.
package unnamed;

import java.util.Iterator;
import java.util.TreeSet;

public class IndexedChildren {
    public final TreeSet<NamedNode> entries = new TreeSet<>((first, second) -> first.name.compareTo(second.name));

    public static class EntryIterator implements Iterator<NamedNode> {
        private final Iterator<NamedNode> entries;

        public EntryIterator(Iterator<NamedNode> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public NamedNode next() {
            return entries.next();
        }
    }
}
