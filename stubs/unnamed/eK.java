// Stand-in for Firestore's local store as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.util.SparseArray;

public abstract class eK {
    public static int l;
    public final SparseArray<Qf0> h = new SparseArray<>();
    public final MutationQueue b;
    public final o30 c;
    public final ZJ d;

    public interface MutationQueue {
        void b(PR batch, p9 streamToken);

        void e(PR batch);

        void a();
    }

    public eK(MutationQueue queue, o30 cache, ZJ view) {
        this.b = queue;
        this.c = cache;
        this.d = view;
    }
}
