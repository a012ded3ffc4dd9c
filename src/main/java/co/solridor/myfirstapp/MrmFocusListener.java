/*
 * Handles focus for a fourth-row card. On gain it flags the row as focused, stores the view as the
 * activity's pending click view, marks the card selected and runs a scroll-and-scale animation
 * toward 1.1x. On loss it only scales the card back to 1.0x.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class MrmFocusListener implements View.OnFocusChangeListener {
    public final MRMActivity.FourthRowAdapter adapter;
    public final MRMActivity.FourthRowHolder holder;
    public final int position;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        MRMActivity.FourthRowHolder fourthRowHolder = this.holder;
        if (hasFocus) {
            MRMActivity.FourthRowAdapter fourthRowAdapter = this.adapter;
            fourthRowAdapter.activity.fourthRowFocused = true;
            fourthRowAdapter.activity.pendingClickView = view;
            fourthRowHolder.rowView.setSelected(true);
            // The animation receives the row's view and the position fixed when this listener was
            // built.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(this.adapter.activity.fourthRowView, this.position, view, 1.1f, 1.1f), 30L, 1.0f);
            return;
        }
        // fourthRowFocused, pendingClickView and the selected state stay as they were on blur.
        DatabaseHelper.runAnimation(DatabaseHelper.scaleView(fourthRowHolder.rowView, false, view, 1.0f, 1.0f), 10L, 0.0f);
    }

    public MrmFocusListener(MRMActivity.FourthRowAdapter fourthRowAdapter, MRMActivity.FourthRowHolder fourthRowHolder, int position) {
        this.adapter = fourthRowAdapter;
        this.holder = fourthRowHolder;
        this.position = position;
    }
}
