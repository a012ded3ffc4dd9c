/*
 * Enlarges and highlights an item of the third row while it has focus. On focus gain, it flags the
 * third row as focused, stores the view as clickTarget and marks the item's root selected. It then
 * runs a scroll-and-scale animation to 1.1 times size at the item's position. On focus loss, it
 * runs a scale animation back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class RFMFocusListener implements View.OnFocusChangeListener {
    public final RFMActivity.ThirdRowAdapter adapter;
    public final RFMActivity.ThirdRowHolder holder;
    public final int position;

    public RFMFocusListener(RFMActivity.ThirdRowAdapter adapter, RFMActivity.ThirdRowHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            adapter.activity.thirdRowFocused = true;
            adapter.activity.clickTarget = view;
            holder.rootView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(adapter.activity.thirdRowRecycler, position, view, 1.1F, 1.1F), 30L, 1.0F);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rootView, false, view, 1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
