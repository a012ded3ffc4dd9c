// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class JF0 {
    public boolean u;
    public final MF0 w = new MF0();
}
