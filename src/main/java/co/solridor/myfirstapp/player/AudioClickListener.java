/*
 * Applies a pick from the audio choice dialog. It stores the picked label on the activity, asks
 * the activity to switch audio track, then clears the dialog flag and the button focus and closes
 * the dialog.
 */
package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

public final class AudioClickListener implements DialogInterface.OnClickListener {
    private final AudioFocusListener listener;
    private final String[] options;

    public AudioClickListener(AudioFocusListener audioFocusListener, String[] options1) {
        this.listener = audioFocusListener;
        this.options = options1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MoviePlayerActivity activity = listener.activity;
        activity.selectedAudio = options[i];
        // The track index is the list position minus one, so position 0 passes -1 and position 2
        // passes 1.
        activity.selectAudioTrack(i - 1);
        listener.activity.dialogOpen = false;
        listener.activity.audioButton.clearFocus();
        dialogInterface.dismiss();
    }
}
