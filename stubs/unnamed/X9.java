// Stand-in for in-app messaging's campaign list as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class X9 {
}
