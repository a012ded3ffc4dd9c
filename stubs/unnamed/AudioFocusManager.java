// Stand-in for media3's audio focus manager as its R8-renamed focus listener (unnamed/AudioFocusListener) drives
// it: the focus state, the volume ducking and the focus request; not the library.
package unnamed;

public final class AudioFocusManager {
    /** The audio attributes the focus was requested for. */
    public static final class AudioSettings {
        public int contentType;
    }

    public AudioSettings audioSettings;
    public int state;
    public int ducking;
    public boolean focusRequested;

    public void setState(int state) {
        this.state = state;
    }

    public void setDucking(int ducking) {
        this.ducking = ducking;
    }

    public void release() {
        this.focusRequested = false;
    }
}
