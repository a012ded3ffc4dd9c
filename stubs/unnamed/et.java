// Stand-in for a Firebase token provider that waits for its deferred provider as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class et {
    public EF v;
    public Object u;

    public abstract void h0();
}
