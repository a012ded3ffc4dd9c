// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class Xz0 {
    /** The stored app instance value; o() resets what depends on it. */
    public String J;
    public boolean reset;

    public void o() {
        reset = true;
    }
}
