/*
 * When the view gains focus, this records it as the outer activity's centerView, copies the
 * activity's season names into an array and sets the season label's click handler to a
 * DropdownClickListener built from this listener. Losing focus does nothing.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.DropdownClickListener;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final EpiDetails.EpisodeAdapter holder;

    public DropdownFocusListener(EpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.outer.centerView = v;
            // Because the array passed to toArray is presized to seasonNames.size(), the result
            // has exactly one entry per season name, in list order.
            String[] seasons = holder.outer.seasonNames.toArray(new String[holder.outer.seasonNames.size()]);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(holder.outer, R.layout.dropdown_item, R.id.tv, seasons);
            
            holder.outer.seasonLabel.setOnClickListener(new DropdownClickListener(this, 2));
        }
    }
}
