// Stand-in for Guava's ListenableFuture wrapper under the name R8 gave it (zq), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class zq {
    /** The wrapped future. */
    public Object b() {
        return this;
    }
}
