// Stand-in for RxJava's fuse-to-observable as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface ux {
    JU a();
}
