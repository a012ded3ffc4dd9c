// Stand-in for a scheduled task wrapper as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class fg {

    /** The wrapped value, as the R8-merged ObjectMapper reads it. */
    public Object c;
}
