/*
 * On focus gain, records the focused view on the HHEpiDetails activity and makes its header text
 * open a season chooser built from loadedIds.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.ClickDialogHandler;

public final class HHEpiFocusListener implements View.OnFocusChangeListener {

    public final HHEpiDetails.EpisodeAdapter holder;

    public HHEpiFocusListener(HHEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            HHEpiDetails activity = holder.outer;
            activity.focusedView = v;
            // The ids are copied into an array at focus time, so ids loaded later appear in the
            // chooser only after a later focus gain rebuilds it. The same array backs both the
            // adapter and the click handler.
            String[] seasonsArray = activity.loadedIds.toArray(
                    new String[activity.loadedIds.size()]);
            ArrayAdapter<String> seasonAdapter = new ArrayAdapter<>(
                    holder.outer, R.layout.season_spinner_item, R.id.season_spinner_textview, seasonsArray);
            holder.outer.headerText.setOnClickListener(
                    new ClickDialogHandler(this, seasonAdapter, seasonsArray, 0));
        }
    }
}
