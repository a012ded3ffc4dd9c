/*
 * Translates Android audio focus changes into state and ducking calls on an AudioFocusManager, and
 * only logs change codes it does not know.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;

    public AudioFocusListener(AudioFocusManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusManager focusManager = this.manager;
        // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, -2 is AUDIOFOCUS_LOSS_TRANSIENT, -1 is
        // AUDIOFOCUS_LOSS and 1 is AUDIOFOCUS_GAIN; each other code reaches the warning and leaves
        // the manager unchanged.
        if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
                if (focusChange != 1) {
                    StringJoiner.warn("Unknown focus change type: ", focusChange);
                    return;
                }
                focusManager.setState(2);
                focusManager.setDucking(1);
                return;
            }
            focusManager.setDucking(-1);
            focusManager.release();
            focusManager.setState(1);
        } else if (focusChange == -2 || (focusManager.audioSettings != null && focusManager.audioSettings.contentType == 1)) {
            focusManager.setDucking(0);
            focusManager.setState(3);
        } else {
            focusManager.setState(4);
        }
    }
}
