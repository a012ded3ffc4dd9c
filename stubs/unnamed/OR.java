// Stand-in for Firestore's mutation as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class OR {
    public Al a_4;

    public abstract void b(KR document, RR result);
}
