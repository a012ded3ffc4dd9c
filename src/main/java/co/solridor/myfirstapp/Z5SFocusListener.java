/*
 * Scales up and highlights a top-row card while it has focus. On focus gain, it flags the top row
 * as focused, stores the view in defaultButton and marks the card selected. It then scrolls the
 * row to the position while scaling to 1.1 times size. On focus loss, it scales the card back to
 * 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Z5SFocusListener implements View.OnFocusChangeListener {
    public final Z5SActivity.TopRowAdapter adapter;
    public final Z5SActivity.TopRowHolder holder;
    public final int position;

    public Z5SFocusListener(Z5SActivity.TopRowAdapter adapter, Z5SActivity.TopRowHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            adapter.activity.topRowFocused = true;
            adapter.activity.defaultButton = view;
            holder.card.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(adapter.activity.topRow, position, view, 1.1F, 1.1F), 30L, 1.0F);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.card, false, view, 1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
