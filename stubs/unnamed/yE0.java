// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class yE0 extends Component {
    public yE0(RemoteLogger owner) {
        super(owner);
    }
}
