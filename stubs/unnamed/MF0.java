// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class MF0 {
    public final Services u = new Services();
    public Uz0 x;
    public boolean connected;
    public int sent;

    public boolean n() {
        return x != null;
    }

    public void g() {
    }

    public void s() {
        connected = true;
    }

    public void r() {
        sent++;
    }

    public static final class Services {
        public final Logger2 C = new Logger2();
    }
}
