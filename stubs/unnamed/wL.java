// Stand-in for Firestore's LRU garbage collector as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.Collections;
import java.util.PriorityQueue;

public class wL {
    public final Object a;
    public final a b;

    public wL(Object persistence, a params) {
        this.a = persistence;
        this.b = params;
    }

    public static final class a {
        public final long a;

        public a(long cacheSizeThreshold) {
            this.a = cacheSizeThreshold;
        }
    }

    public static final class b {
    }

    /** Keeps the lowest sequence numbers, at most the given count. */
    public static final class c {
        public final PriorityQueue<Long> a;
        public final int size;

        public c(int size) {
            this.size = size;
            this.a = new PriorityQueue<>(size, Collections.reverseOrder());
        }

        public void add(long sequenceNumber) {
            if (a.size() < size) {
                a.add(sequenceNumber);
            } else if (sequenceNumber < a.peek()) {
                a.poll();
                a.add(sequenceNumber);
            }
        }
    }
}
