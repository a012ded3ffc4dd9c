/*
 * Handles focus for Z5SEpiDetails episode rows. Gaining focus records the focused view, copies the
 * seasons into a string array, and rebinds the season button's click to a ClickDispatcher carrying
 * this listener and the value 5.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.ClickDispatcher;

public final class Z5SEpiFocusListener implements View.OnFocusChangeListener {
    public final Z5SEpiDetails.EpisodeAdapter holder;

    public Z5SEpiFocusListener(Z5SEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Losing focus does nothing, so focusedView keeps the last focused row.
            holder.details.focusedView = v;
            // toArray fills this pre-sized array in place when the seasons fit into it.
            String[] items = new String[holder.details.seasons.size()];
            items = holder.details.seasons.toArray(items);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(holder.details, R.layout.custom_spinner_item, R.id.lang_name, items);
            holder.details.seasonButton.setOnClickListener(new ClickDispatcher(this, 5));
        }
    }

}
