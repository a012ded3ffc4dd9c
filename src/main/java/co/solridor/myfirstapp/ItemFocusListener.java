/*
 * Records and animates focus on rows of the Kannada list in ESActivity: gaining focus sets
 * kannadaFocused, stores the view as selectedView, selects the row and scrolls the list to the
 * bound position while scaling the row to 1.1; losing focus scales it back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final ESActivity.KannadaAdapter parent;
    public final ESActivity.KannadaViewHolder holder;
    public final int position;

    public ItemFocusListener(ESActivity.KannadaAdapter parent, ESActivity.KannadaViewHolder holder, int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            parent.activity.kannadaFocused = true;
            parent.activity.selectedView = view;
            holder.rowView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    parent.activity.kannadaList, position, view, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.rowView, false, view, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
