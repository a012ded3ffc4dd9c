package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import unnamed.MappingSelector;
import unnamed.MediaTrackSelector;

public final class QualityOptionClickListener implements android.content.DialogInterface.OnClickListener {
    public final QualityFocusListener listener;
    public final String[] items;

    public QualityOptionClickListener(QualityFocusListener listener, String[] items) { this.listener = listener; this.items = items;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String option = items[which];
        listener.activity.selectedQuality = option;
        MediaTrackSelector defaultTrackSelector = listener.activity.trackSelector;
        if (defaultTrackSelector != null) {
            MappingSelector.TrackInfo mappedTrackInfo = defaultTrackSelector.mappedTrackInfo;
            if (mappedTrackInfo != null) {
                MediaTrackSelector.Settings modifiedParameters = defaultTrackSelector.parameters;
                MediaTrackSelector.Settings.Builder parametersBuilder = new MediaTrackSelector.Settings.Builder(modifiedParameters);
                for (int i = 0; i < mappedTrackInfo.rendererCount; i++)
                    if (mappedTrackInfo.rendererTypes[i] == 3) { // text renderers
                        parametersBuilder.clearOverrides(i);
                        parametersBuilder.setRendererDisabled(i, false);
                        int[] tracks = {0};
                        int trackType = which - 2;
                        MediaTrackSelector.TrackOverride override = new MediaTrackSelector.TrackOverride(tracks, trackType); // rectify 0, 1, 2 into -2, -1, 0
                        if (option.equalsIgnoreCase("None")) { parametersBuilder.clearOverrides(i); parametersBuilder.setRendererDisabled(i, true); break; }
                        if (which > 0) parametersBuilder.setOverride(i, mappedTrackInfo.trackGroups[i], override);
                        else { parametersBuilder.clearOverrides(i); parametersBuilder.setRendererDisabled(i, false); }
                    }
                defaultTrackSelector = listener.activity.trackSelector;
                modifiedParameters = new MediaTrackSelector.Settings(parametersBuilder);
                defaultTrackSelector.updateParameters(modifiedParameters);
            }
        }
        listener.activity.isDialogShown = false;
        listener.activity.qualityButton.clearFocus(); // remove focus from TextView
        dialog.dismiss();
    }
}
