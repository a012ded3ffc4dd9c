// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app. Base of the upload components: i() initializes one and counts it on its owner.
package unnamed;

public class Component {
    public final RemoteLogger owner;
    public boolean initialized;

    public Component(RemoteLogger owner) {
        this.owner = owner;
    }

    public void i() {
        initialized = true;
        owner.L++;
    }
}
