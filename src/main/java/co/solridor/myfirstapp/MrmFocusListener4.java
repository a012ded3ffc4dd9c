package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus handler for first-row cards, as the other rows' handlers: on gain it marks the first row focused, keeps the
 * view for a later click and scales the card up by 10%; on loss it scales the card back.
 */
public final class MrmFocusListener4 implements View.OnFocusChangeListener {
    public final MRMActivity.FirstRowAdapter adapter;
    public final MRMActivity.FirstRowHolder holder;
    public final int position;

    public MrmFocusListener4(MRMActivity.FirstRowAdapter adapter, MRMActivity.FirstRowHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            adapter.activity.firstRowFocused = true;
            adapter.activity.pendingClickView = view;
            holder.rowView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(adapter.activity.firstRowView, position, view, 1.1f, 1.1f), 30L, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rowView, false, view, 1.0f, 1.0f), 10L, 0.0f);
        }
    }
}
