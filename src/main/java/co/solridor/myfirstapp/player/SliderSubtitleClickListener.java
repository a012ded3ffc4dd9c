package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

/**
 * A listener for the subtitle selected by the user.
 *
 */
public final class SliderSubtitleClickListener implements DialogInterface.OnClickListener {

    public final SliderSubtitleFocusListener listener;
    public final String[] items;

    public SliderSubtitleClickListener(SliderSubtitleFocusListener listener, String[] items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String lang = this.listener.activity.selectedSubtitle = this.items[which];
        DefaultTrackSelector trackSelector = this.listener.activity.trackSelector;
        if (trackSelector != null) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                // Renderers of type 3 get the chosen subtitle; "None" disables the first of them and stops
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    if (mappedTrackInfo.getRendererType(i) == 3) {
                        parametersBuilder.clearSelectionOverrides(i);
                        parametersBuilder.setRendererDisabled(i, false);
                        int[] trackIndices = {0};
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(which - 2, trackIndices);
                        if(lang.equalsIgnoreCase("None")) {
                            parametersBuilder.clearSelectionOverrides(i);
                            parametersBuilder.setRendererDisabled(i, true);
                            break;
                        }
                        if(which > 0){
                            parametersBuilder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), selectionOverride);
                        }else {
                            parametersBuilder.clearSelectionOverrides(i);
                            parametersBuilder.setRendererDisabled(i, false);
                        }

                    }
                }
                this.listener.activity.trackSelector.setParameters(parametersBuilder);

            }
        }
        this.listener.activity.dialogOpen = false;
        this.listener.activity.subtitleButton.clearFocus();
        dialog.dismiss();
    }
}
