// Stand-in for Firebase components' provider as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface N00 {
    Object get();
}
