package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import unnamed.TrackChooser;
import unnamed.TrackGroupList;
import unnamed.TrackMapper;

/**
 * Applies the chosen subtitle to every renderer of type 1, then closes the dialog.
 */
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
        TrackChooser trackChooser = activity.trackSelector;
        if (!(trackChooser == null || trackChooser.mappedInfo == null)) {
            TrackMapper.MappedInfo mappedInfo = trackChooser.mappedInfo;
            // The builder is seeded with the current settings, so renderers of other types keep
            // their state.
            TrackChooser.Settings.Builder builder = new TrackChooser.Settings.Builder(trackChooser.settings);
            for (int i2 = 0; i2 < mappedInfo.rendererCount; i2++) {
                if (mappedInfo.rendererTypes[i2] == 1) {
                    TrackGroupList trackGroups = mappedInfo.trackGroups[i2];
                    // The position minus 1 must fall inside trackGroups. Out-of-range values clear
                    // the override instead. For example, with 2 groups, positions 1 and 2 set an
                    // override, while positions 0 and 3 clear it.
                    int i3 = i - 1;
                    if (i3 < 0 || i3 >= trackGroups.length) {
                        builder.clearOverrides(i2);
                        builder.setRendererDisabled(i2, false);
                    } else {
                        TrackChooser.Override override = new TrackChooser.Override(new int[]{0}, i3);
                        if (i > 0) {
                            builder.setOverride(i2, trackGroups, override);
                        } else {
                            builder.clearOverrides(i2);
                            builder.setRendererDisabled(i2, false);
                        }
                    }
                }
            }
            activity.trackSelector.setSettings(new TrackChooser.Settings(builder));
        }
        // This runs even without track info, so the dialog always closes.
        listener.activity.dialogOpen = false;
        listener.activity.subtitleButton.clearFocus();
        dialogInterface.dismiss();
    }
}
