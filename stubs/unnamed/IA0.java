// Stand-in for a Tasks continuation listener (the continuation or lock, the task it completes) as R8-merged code
// touches it; not the library.
package unnamed;

public class IA0 {
    public final Object w;
    public final Object x;

    public IA0(Object w, Object x) {
        this.w = w;
        this.x = x;
    }

    /** Fails the task this continuation completes. */
    public void u(Exception error) {
        ((rM0) x).r(error);
    }
}
