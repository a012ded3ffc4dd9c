/*
 * Focus handler for one card in HSMActivity's bottom row. On focus gain it flags the row as
 * focused, stores the view as pendingFocusedView, selects the card and scrolls rl3 to the bound
 * position while scaling to 1.1. On focus loss it scales back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class HsmFocusListener implements View.OnFocusChangeListener {
    public final HSMActivity.BottomRowAdapter holder;
    public final HSMActivity.BottomRowHolder viewHolder;
    public final int position;

    public HsmFocusListener(HSMActivity.BottomRowAdapter holder, HSMActivity.BottomRowHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            holder.activity.bottomRowFocused = true;
            holder.activity.pendingFocusedView = view;
            viewHolder.rootView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(holder.activity.rl3, position, view, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.rootView, false, view, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
