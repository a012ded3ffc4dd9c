// Stand-in for Glide's HardwareConfigState (whether a decode may use hardware bitmaps) under the name ImageHeaderListener uses; this one allows none. Not the library, never run in this app.
package unnamed;

public final class HardwarePolicy {
    private static final HardwarePolicy INSTANCE = new HardwarePolicy();

    public static HardwarePolicy getInstance() {
        return INSTANCE;
    }

    public boolean isHardwareConfigAllowed(int width, int height, boolean isHardwareConfigAllowed, boolean isExifOrientationRequired) {
        return false;
    }
}
