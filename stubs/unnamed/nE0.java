// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class nE0 {
    public final Config config = new Config();
    public Boolean enabled;

    public void y(Boolean value, boolean persist) {
        enabled = value;
    }

    public static final class Config {
        private final Xz0 state = new Xz0();

        public Xz0 o() {
            return state;
        }
    }
}
