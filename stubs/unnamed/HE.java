// Stand-in for the minified holder whose u ReleaseTask describes with d0; not the library, never run in this app.
package unnamed;

public class HE {
    public Describer u;

    public interface Describer {
        String d0(boolean verbose);
    }
}
