// Stand-in for Firebase's signed-out exception as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class Et extends Exception {
}
