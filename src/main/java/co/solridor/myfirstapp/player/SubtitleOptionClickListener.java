package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import unnamed.MappingSelector;
import unnamed.MediaTrackSelector;
import unnamed.TrackGroupList;

public final class SubtitleOptionClickListener implements android.content.DialogInterface.OnClickListener {
    public final SubtitleFocusListener listener;
    public final String[] items;

    public SubtitleOptionClickListener(SubtitleFocusListener listener, String[] items) { this.listener = listener; this.items = items; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.selectedSubtitle = items[which];
        MediaTrackSelector defaultTrackSelector = listener.activity.trackSelector;
        if (defaultTrackSelector != null) {
            MappingSelector.TrackInfo mappedTrackInfo = defaultTrackSelector.mappedTrackInfo;
            if (mappedTrackInfo != null) {
                MediaTrackSelector.Settings modifiedParameters = defaultTrackSelector.parameters;
                MediaTrackSelector.Settings.Builder parametersBuilder = new MediaTrackSelector.Settings.Builder(modifiedParameters);
                for (int i = 0; i < mappedTrackInfo.rendererCount; i++)
                    if (mappedTrackInfo.rendererTypes[i] == 1) { // audio renderers
                        TrackGroupList trackGroup = mappedTrackInfo.trackGroups[i];
                        int trackIndex = which - 1;
                        if (trackIndex >= 0 && trackIndex < trackGroup.size) {
                            int[] tracks = {0};
                            int trackType = trackIndex;
                            MediaTrackSelector.TrackOverride override = new MediaTrackSelector.TrackOverride(tracks, trackType);
                            if (which > 0) parametersBuilder.setOverride(i, trackGroup, override);
                            else { parametersBuilder.clearOverrides(i); parametersBuilder.setRendererDisabled(i, false); }
                        }
                        else { parametersBuilder.clearOverrides(i); parametersBuilder.setRendererDisabled(i, false); }
                    }
                defaultTrackSelector = listener.activity.trackSelector;
                modifiedParameters = new MediaTrackSelector.Settings(parametersBuilder);
                defaultTrackSelector.setParameters(modifiedParameters);
            }
        }
        listener.activity.isDialogShown = false;
        listener.activity.subtitleButton.clearFocus(); // remove focus from TextView
        dialog.dismiss();
    }
}
