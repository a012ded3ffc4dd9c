package co.solridor.myfirstapp.player;

import android.content.DialogInterface;


import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class SubtitleOptionClickListener implements android.content.DialogInterface.OnClickListener {
    public final SeriesSubtitleFocusListener listener;
    public final String[] items;

    public SubtitleOptionClickListener(SeriesSubtitleFocusListener listener, String[] items) { this.listener = listener; this.items = items; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.selectedSubtitle = items[which];
        DefaultTrackSelector defaultTrackSelector = listener.activity.trackSelector;
        if (defaultTrackSelector != null) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = defaultTrackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                DefaultTrackSelector.Parameters modifiedParameters = defaultTrackSelector.getParameters();
                DefaultTrackSelector.Parameters.Builder parametersBuilder = modifiedParameters.buildUpon();
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++)
                    if (mappedTrackInfo.getRendererType(i) == 1) { // audio renderers
                        TrackGroupArray trackGroup = mappedTrackInfo.getTrackGroups(i);
                        int trackIndex = which - 1;
                        if (trackIndex >= 0 && trackIndex < trackGroup.length) {
                            int[] tracks = {0};
                            int trackType = trackIndex;
                            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(trackType, tracks);
                            if (which > 0) parametersBuilder.setSelectionOverride(i, trackGroup, override);
                            else { parametersBuilder.clearSelectionOverrides(i); parametersBuilder.setRendererDisabled(i, false); }
                        }
                        else { parametersBuilder.clearSelectionOverrides(i); parametersBuilder.setRendererDisabled(i, false); }
                    }
                defaultTrackSelector = listener.activity.trackSelector;
                modifiedParameters = parametersBuilder.build();
                defaultTrackSelector.setParameters(modifiedParameters);
            }
        }
        listener.activity.isDialogShown = false;
        listener.activity.subtitleButton.clearFocus(); // remove focus from TextView
        dialog.dismiss();
    }
}
