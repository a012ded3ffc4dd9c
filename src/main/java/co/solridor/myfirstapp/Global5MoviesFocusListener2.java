/*
 * Reacts to focus changes on a second-row movie card. On gain it records on the activity that the
 * second row has focus, the holder's adapter position and the focused view. It then marks the card
 * selected and runs a scroll-and-scale animation to 1.1x. On loss it only scales the card back to
 * 1.0x.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global5MoviesFocusListener2 implements View.OnFocusChangeListener {
    public final Global5MoviesActivity.SecondRowAdapter adapter;
    public final Global5MoviesActivity.SecondRowHolder holder;
    public final int position;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Global5MoviesActivity.SecondRowHolder secondRowHolder = this.holder;
        if (hasFocus) {
            Global5MoviesActivity.SecondRowAdapter secondRowAdapter = this.adapter;
            secondRowAdapter.activity.secondRowHasFocus = true;
            // Adapter position is read live here, whereas the animation below uses the position
            // stored at construction.
            secondRowAdapter.activity.secondRowPosition = secondRowHolder.getAdapterPosition();
            this.adapter.activity.focusedView = view;
            secondRowHolder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(this.adapter.activity.secondRowList, this.position, view, 1.1f, 1.1f), 30L, 1.0f);
            return;
        }
        // Losing focus leaves the selected state and the activity's focus fields unchanged; only
        // the scale is reset.
        DatabaseHelper.runAnimation(DatabaseHelper.scaleView(secondRowHolder.itemView, false, view, 1.0f, 1.0f), 10L, 0.0f);
    }

    public Global5MoviesFocusListener2(Global5MoviesActivity.SecondRowAdapter secondRowAdapter, Global5MoviesActivity.SecondRowHolder secondRowHolder, int position) {
        this.adapter = secondRowAdapter;
        this.holder = secondRowHolder;
        this.position = position;
    }
}
