// Stand-in for a player state listener (marker) as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface se0 {
}
