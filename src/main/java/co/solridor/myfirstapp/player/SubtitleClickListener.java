/*
 * Applies a pick from the subtitle dialog. It stores the picked label on the activity. If the
 * track selector has mapped track info, it sets the selection for each renderer of type 1: either
 * the group matching the position or the default. All changes are applied in one call. The dialog
 * flag, the button focus and the dialog are cleared in every case.
 */
package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

public  final  class SubtitleClickListener implements DialogInterface.OnClickListener {
    private final SubtitleFocusListener listener;
    private final String[] options;

    public SubtitleClickListener(SubtitleFocusListener subtitleFocusListener, String[] options1) {
        this.listener = subtitleFocusListener;
        this.options=options1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        String str = options[i];
        MoviePlayerActivity activity = listener.activity;
        activity.selectedSubtitle = str;
        DefaultTrackSelector trackChooser = activity.trackSelector;
        if (!(trackChooser == null || trackChooser.getCurrentMappedTrackInfo() == null)) {
            MappingTrackSelector.MappedTrackInfo mappedInfo = trackChooser.getCurrentMappedTrackInfo();
            DefaultTrackSelector.Parameters.Builder builder = trackChooser.buildUponParameters();
            for (int i2 = 0; i2 < mappedInfo.getRendererCount(); i2++) {
                // Type 1 is C.TRACK_TYPE_AUDIO in Media3.
                if (mappedInfo.getRendererType(i2) == 1) {
                    TrackGroupArray trackGroups = mappedInfo.getTrackGroups(i2);
                    // The list position minus one is the track group index. With 3 groups,
                    // position 1 picks group 0 and position 3 picks group 2, while positions 0 and
                    // 4 fall back to the default selection.
                    int i3 = i - 1;
                    if (i3 < 0 || i3 >= trackGroups.length) {
                        builder.clearSelectionOverrides(i2);
                        builder.setRendererDisabled(i2, false);
                    } else {
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(i3, new int[]{0});
                        if (i > 0) {
                            builder.setSelectionOverride(i2, trackGroups, override);
                        } else {
                            builder.clearSelectionOverrides(i2);
                            builder.setRendererDisabled(i2, false);
                        }
                    }
                }
            }
            // The parameters are applied once, after every renderer has been handled.
            activity.trackSelector.setParameters(builder);
        }
        listener.activity.dialogOpen = false;
        listener.activity.subtitleButton.clearFocus();
        dialogInterface.dismiss();
    }
}
