/*
 * Focus handler for one row of ESActivity's list. On focus gain it marks the activity's list as
 * focused, records the view, selects the row and scrolls to the bound position while scaling to
 * 1.1. On focus loss it only scales the row back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class EsFocusListener implements View.OnFocusChangeListener {
    public final ESActivity.MalayalamAdapter holder;
    public final ESActivity.MalayalamViewHolder viewHolder;
    public final int position;

    public EsFocusListener(ESActivity.MalayalamAdapter holder, ESActivity.MalayalamViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            holder.activity.malayalamFocused = true;
            holder.activity.selectedView = view;
            viewHolder.rowView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(holder.activity.malayalamList ,position, view, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.rowView, false, view, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
