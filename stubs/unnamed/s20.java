// Stand-in for in-app messaging's rate limit settings as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface s20 {
    String b();

    long c();

    long a();
}
