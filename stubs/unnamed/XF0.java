// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class XF0 extends Component {
    /** The first-run time. */
    public final XA0 A = new XA0();

    public XF0(RemoteLogger owner) {
        super(owner);
    }
}
