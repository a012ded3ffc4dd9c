package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

/**
 * A listener for the track selected by the user.
 *
 */
public final class TrackClickListener implements DialogInterface.OnClickListener {

    public final TrackFocusListener listener;
    public final String[] items;

    public TrackClickListener(TrackFocusListener listener, String[] items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.activity.selectedTrack = this.items[which];
        DefaultTrackSelector trackSelector = this.listener.activity.trackSelector;
        if (trackSelector != null) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                // Renderers of type 1 get the chosen track; if it does not fit, their overrides are cleared
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    if (mappedTrackInfo.getRendererType(i) == 1) {
                        TrackGroupArray track = mappedTrackInfo.getTrackGroups(i);
                        int index = which - 1;
                        if (index >= 0 && index < track.length) {
                            int[] trackIndices = {0};
                            DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(index, trackIndices);
                            if(which > 0) {
                                parametersBuilder.setSelectionOverride(i, track, selectionOverride);
                                continue;
                            }
                        }
                        parametersBuilder.clearSelectionOverrides(i);
                        parametersBuilder.setRendererDisabled(i, false);
                    }

                }
                this.listener.activity.trackSelector.setParameters(parametersBuilder);
            }
        }
        this.listener.activity.dialogOpen = false;
        this.listener.activity.trackButton.clearFocus();
        dialog.dismiss();
    }
}
