/*
 * Reacts to focus changes on one row of a Tamil list adapter. On gaining focus it records the
 * focused state and view on the adapter's activity, marks the row selected and passes the list,
 * this row's index and the view to DatabaseHelper with 1.1 factors. On losing focus it passes the
 * row back with 1.0 factors.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class EsFocusListener2 implements View.OnFocusChangeListener {
    public EsFocusListener2(ESActivity.TamilAdapter activityHost, ESActivity.TamilViewHolder holder, int index) {
        this.activityHost = activityHost;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ESActivity.TamilViewHolder holder = this.holder;

        if (hasFocus) {
            ESActivity.TamilAdapter host = this.activityHost;
            host.activity.tamilFocused = true;
            host.activity.selectedView = view;
            holder.rowView.setSelected(true);

            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(host.activity.tamilList, index, view, 1.1F, 1.1F), 30L, 1.0F);

        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rowView, false, view, 1.0F, 1.0F), 10L, 0.0F);

        }
    }

    public final ESActivity.TamilAdapter activityHost;
    public final ESActivity.TamilViewHolder holder;
    /**
     * Position fixed when the listener was built, so it is only correct while the row stays at
     * that position.
     */
    public final int index;
}
