/*
 * Focus handler for one top-row item: gaining focus sets topRowFocused, stores the view as
 * pendingFocusedView, selects the item, and scrolls rl1 while enlarging the view. Losing focus
 * shrinks the view back.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ItemFocusScaleListener implements View.OnFocusChangeListener {
    public final HSMActivity.TopRowHolder itemHolder;
    public final HSMActivity.TopRowAdapter activityHolder;
    public final int position;

    public ItemFocusScaleListener(HSMActivity.TopRowAdapter holder, HSMActivity.TopRowHolder listener, int position) {
        this.activityHolder = holder;
        this.itemHolder = listener;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activityHolder.activity.topRowFocused = true;
            activityHolder.activity.pendingFocusedView = view;
            itemHolder.rootView.setSelected(true);
            // The 1.1 factors enlarge the view by 10% on both axes, so 300 by 170 px draws as 330
            // by 187 px. The 1.0 factors on focus loss restore it.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(activityHolder.activity.rl1, position, view, 1.1f, 1.1f), 30, 1.0f);
            return;
        }
        DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemHolder.rootView, false, view, 1.0f, 1.0f), 10, 0.0f);
    }
}
