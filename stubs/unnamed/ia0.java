// Stand-in for RxJava's list supplier as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class ia0 {
}
