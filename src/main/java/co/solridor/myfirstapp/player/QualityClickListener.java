package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import java.net.CookieManager;

import unnamed.TrackChooser;
import unnamed.TrackMapper;

/**
 * Applies the chosen quality. It stores the label, rewrites the overrides of every renderer of
 * type 3, then closes the dialog.
 */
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
        TrackChooser trackChooser = activity.trackSelector;
        if (trackChooser != null) {
            TrackMapper.MappedInfo mappedInfo = trackChooser.mappedInfo;
            if (mappedInfo != null) {
                // The builder starts from the current settings, so only the type 3 renderers
                // change.
                TrackChooser.Settings.Builder builder = new TrackChooser.Settings.Builder(trackChooser.settings);
                for (int i3 = 0; i3 < mappedInfo.rendererCount; i3++) {
                    if (mappedInfo.rendererTypes[i3] == 3) {
                        builder.clearOverrides(i3);
                        builder.setRendererDisabled(i3, false);
                        int[] iArr = {0};
                        // The override index is the dialog position minus 2. For example, position
                        // 4 gives index 2.
                        TrackChooser.Override override = new TrackChooser.Override(iArr, i - 2);
                        // "None" disables the renderer and stops at the first match
                        if (qualityIndex.equalsIgnoreCase("None")) {
                            builder.clearOverrides(i3);
                            builder.setRendererDisabled(i3, true);
                            break;
                        } else if (i <= 0) {
                            builder.clearOverrides(i3);
                            builder.setRendererDisabled(i3, false);
                        } else {
                            builder.setOverride(i3, mappedInfo.trackGroups[i3], override);
                        }
                    }
                }
                activity.trackSelector.applySettings(new TrackChooser.Settings(builder));
            }
        }
        // This runs even without track info, so the dialog always closes and the button always
        // loses focus.
        activity.dialogOpen = false;
        activity.qualityButton.clearFocus();
        dialogInterface.dismiss();
    }
}
