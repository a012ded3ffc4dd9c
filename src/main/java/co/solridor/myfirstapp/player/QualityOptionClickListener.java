package co.solridor.myfirstapp.player;

import android.content.DialogInterface;


import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class QualityOptionClickListener implements android.content.DialogInterface.OnClickListener {
    public final SeriesQualityFocusListener listener;
    public final String[] items;

    public QualityOptionClickListener(SeriesQualityFocusListener listener, String[] items) { this.listener = listener; this.items = items;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String option = items[which];
        listener.activity.selectedQuality = option;
        DefaultTrackSelector defaultTrackSelector = listener.activity.trackSelector;
        if (defaultTrackSelector != null) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = defaultTrackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                DefaultTrackSelector.Parameters modifiedParameters = defaultTrackSelector.getParameters();
                DefaultTrackSelector.Parameters.Builder parametersBuilder = modifiedParameters.buildUpon();
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++)
                    if (mappedTrackInfo.getRendererType(i) == 3) { // text renderers
                        parametersBuilder.clearSelectionOverrides(i);
                        parametersBuilder.setRendererDisabled(i, false);
                        int[] tracks = {0};
                        int trackType = which - 2;
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(trackType, tracks); // rectify 0, 1, 2 into -2, -1, 0
                        if (option.equalsIgnoreCase("None")) { parametersBuilder.clearSelectionOverrides(i); parametersBuilder.setRendererDisabled(i, true); break; }
                        if (which > 0) parametersBuilder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), override);
                        else { parametersBuilder.clearSelectionOverrides(i); parametersBuilder.setRendererDisabled(i, false); }
                    }
                defaultTrackSelector = listener.activity.trackSelector;
                modifiedParameters = parametersBuilder.build();
                defaultTrackSelector.setParameters(modifiedParameters);
            }
        }
        listener.activity.isDialogShown = false;
        listener.activity.qualityButton.clearFocus(); // remove focus from TextView
        dialog.dismiss();
    }
}
