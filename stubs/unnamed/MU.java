// Stand-in for RxJava's empty Observable as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class MU extends JU {
    public static final MU u = new MU();
}
