// Stand-in for firebase-inappmessaging's TestDeviceHelper (test device and fresh-install flags) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class TestDeviceHelper extends DisplayTracker {
    public final PreferenceStore prefs;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;

    public TestDeviceHelper(PreferenceStore prefs, boolean isTestDevice, boolean isFreshInstall) {
        this.prefs = prefs;
        this.isTestDevice = isTestDevice;
        this.isFreshInstall = isFreshInstall;
    }
}
