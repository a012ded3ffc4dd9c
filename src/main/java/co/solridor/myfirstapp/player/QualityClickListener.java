/*
 * Applies a pick from the quality dialog. It stores the picked label on the activity. If the track
 * selector has mapped track info, it rewrites the selection for each renderer of type 3 and
 * applies the new parameters in a single call. The dialog flag, the button focus and the dialog
 * itself are cleared whether or not track info was available.
 */
package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import java.net.CookieManager;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

public final class QualityClickListener implements DialogInterface.OnClickListener {

    private final QualityFocusListener listener;

    private final String[] options;

    public QualityClickListener(QualityFocusListener qualityFocusListener, String[] options1) {
        listener = qualityFocusListener;
        this.options = options1;

    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        CookieManager cookieManager = MoviePlayerActivity.cookieManager;
        String qualityIndex = options[i];
        MoviePlayerActivity activity = listener.activity;
        activity.selectedQuality = qualityIndex;
        DefaultTrackSelector trackChooser = activity.trackSelector;
        if (trackChooser != null) {
            MappingTrackSelector.MappedTrackInfo mappedInfo = trackChooser.getCurrentMappedTrackInfo();
            if (mappedInfo != null) {
                DefaultTrackSelector.Parameters.Builder builder = trackChooser.buildUponParameters();
                for (int i3 = 0; i3 < mappedInfo.getRendererCount(); i3++) {
                    // Type 3 is C.TRACK_TYPE_TEXT in Media3.
                    if (mappedInfo.getRendererType(i3) == 3) {
                        // Each matching renderer is reset to a clean, enabled state before the
                        // pick is applied to it.
                        builder.clearSelectionOverrides(i3);
                        builder.setRendererDisabled(i3, false);
                        int[] iArr = {0};
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(i - 2, iArr);
                        // "None" disables the renderer and stops at the first match
                        if (qualityIndex.equalsIgnoreCase("None")) {
                            builder.clearSelectionOverrides(i3);
                            builder.setRendererDisabled(i3, true);
                            break;
                        } else if (i <= 0) {
                            builder.clearSelectionOverrides(i3);
                            builder.setRendererDisabled(i3, false);
                        } else {
                            // Other positions choose track group i - 2 and track 0 within it. For
                            // example, position 3 selects group 1 and position 2 selects group 0.
                            builder.setSelectionOverride(i3, mappedInfo.getTrackGroups(i3), override);
                        }
                    }
                }
                // The parameters are applied once, after the loop, so all renderer changes take
                // effect together.
                activity.trackSelector.setParameters(builder);
            }
        }
        activity.dialogOpen = false;
        activity.qualityButton.clearFocus();
        dialogInterface.dismiss();
    }
}
