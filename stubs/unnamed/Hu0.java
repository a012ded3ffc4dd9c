// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class Hu0 extends Component {
    public Hu0(RemoteLogger owner) {
        super(owner);
    }

    public boolean started;

    public void O() {
        started = true;
    }
}
