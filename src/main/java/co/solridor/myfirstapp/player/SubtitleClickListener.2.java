package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

import unnamed.Yj;
import unnamed.pM;

/**
 * A listener for the subtitle selected by the user.
 *
 */
public final class SubtitleClickListener implements DialogInterface.OnClickListener {

    public final SubtitleFocusListener listener;
    public final String[] items;

    public SubtitleClickListener(SubtitleFocusListener listener, String[] items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String lang = this.listener.activity.selectedSubtitle = this.items[which];
        Yj trackSelector = this.listener.activity.trackSelector;
        if (trackSelector != null) {
            pM.a mappedTrackInfo = trackSelector.c;
            if (mappedTrackInfo != null) {
                Yj.d.a parametersBuilder = new Yj.d.a(trackSelector.f);
                // Renderers of type 3 get the chosen subtitle; "None" disables the first of them and stops
                for (int i = 0; i < mappedTrackInfo.a; i++) {
                    if (mappedTrackInfo.b[i] == 3) {
                        parametersBuilder.m(i);
                        parametersBuilder.p(i, false);
                        int[] trackIndices = {0};
                        Yj.e selectionOverride = new Yj.e(trackIndices, which - 2);
                        if(lang.equalsIgnoreCase("None")) {
                            parametersBuilder.m(i);
                            parametersBuilder.p(i, true);
                            break;
                        }
                        if(which > 0){
                            parametersBuilder.q(i, mappedTrackInfo.c[i], selectionOverride);
                        }else {
                            parametersBuilder.m(i);
                            parametersBuilder.p(i, false);
                        }

                    }
                }
                this.listener.activity.trackSelector.w(new Yj.d(parametersBuilder));

            }
        }
        this.listener.activity.dialogOpen = false;
        this.listener.activity.subtitleButton.clearFocus();
        dialog.dismiss();
    }
}
