// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the R8-merged EventDispatchTask touches it; not the library, never run in this app.
package unnamed;

public class EventComponent extends BaseComponent {
    public ComponentHost host;
}
