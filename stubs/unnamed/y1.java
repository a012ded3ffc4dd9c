// Stand-in for an analytics listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class y1 {

    /** Its handler, as the R8-merged ObjectMapper takes it. */
    public static class a {
    }
}
