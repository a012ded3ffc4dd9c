package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import unnamed.Yj;
import unnamed.ji0;
import unnamed.pM;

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
        Yj trackSelector = this.listener.activity.trackSelector;
        if (trackSelector != null) {
            pM.a mappedTrackInfo = trackSelector.c;
            if (mappedTrackInfo != null) {
                Yj.d.a parametersBuilder = new Yj.d.a(trackSelector.f);
                // Renderers of type 1 get the chosen track; if it does not fit, their overrides are cleared
                for (int i = 0; i < mappedTrackInfo.a; i++) {
                    if (mappedTrackInfo.b[i] == 1) {
                        ji0 track = mappedTrackInfo.c[i];
                        int index = which - 1;
                        if (index >= 0 && index < track.a) {
                            int[] trackIndices = {0};
                            Yj.e selectionOverride = new Yj.e(trackIndices, index);
                            if(which > 0) {
                                parametersBuilder.q(i, track, selectionOverride);
                                continue;
                            }
                        }
                        parametersBuilder.m(i);
                        parametersBuilder.p(i, false);
                    }

                }
                this.listener.activity.trackSelector.i(new Yj.d(parametersBuilder));
            }
        }
        this.listener.activity.dialogOpen = false;
        this.listener.activity.trackButton.clearFocus();
        dialog.dismiss();
    }
}
