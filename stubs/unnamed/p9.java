// Stand-in for a protobuf byte string as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class p9 {
}
