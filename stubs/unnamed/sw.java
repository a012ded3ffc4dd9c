// Stand-in for a media3 caption reader as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class sw {
    public Object[] L;
}
