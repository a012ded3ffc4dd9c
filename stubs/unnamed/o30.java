// Stand-in for Firestore's remote document cache as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface o30 {
    KR d(Al key);

    void b(KR document, eb0 readTime);

    Object c(java.util.Set keys);
}
