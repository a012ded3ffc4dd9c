// Stand-in for Firestore's target data as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class Qf0 {
}
