// Stand-in for firebase-inappmessaging's DataCollectionHelper (whether automatic data collection is on) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class FeatureGate {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
