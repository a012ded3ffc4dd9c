// Stand-in for a scheduled task wrapper as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class fg {
}
