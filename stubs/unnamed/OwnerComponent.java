// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class OwnerComponent extends AppComponent {
    public Object target;

    public OwnerComponent(AnalyticsCore config) {
        super(config);
    }
}
