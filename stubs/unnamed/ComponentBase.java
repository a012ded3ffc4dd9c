// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it (a component counted on its owner); not the library, never run in this app.
package unnamed;

public class ComponentBase {
    public final RemoteLogger owner;

    public ComponentBase(RemoteLogger owner) {
        this.owner = owner;
    }
}
