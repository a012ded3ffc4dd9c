// Stand-in for Firestore's mutation result as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class RR {
}
