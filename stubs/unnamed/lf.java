// Stand-in for a token-result listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class lf implements Ch0.a {
    public abstract void a(String token);
}
