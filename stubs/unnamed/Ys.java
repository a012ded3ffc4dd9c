// Stand-in for Firebase's missing-API exception as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class Ys extends Exception {
}
