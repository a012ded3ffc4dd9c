/*
 * Highlights one item of the first source row in Global4MoviesActivity as focus moves. On gaining
 * focus it records on the activity that this row has focus, along with the item's position and
 * view, marks the card selected and grows it. On losing focus it only shrinks the card back.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final Global4MoviesActivity.Source1Adapter rowHolder;
    public final Global4MoviesActivity.Source1ViewHolder itemHolder;
    public final int index;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        Global4MoviesActivity.Source1ViewHolder itemHolder = this.itemHolder;
        Global4MoviesActivity.Source1Adapter rowHolder = this.rowHolder;
        if (z) {
            Global4MoviesActivity activity = rowHolder.activity;
            activity.source1Focused = true;
            // The position stored here comes from the holder when focus arrives; index is used
            // only for the scroll animation below.
            activity.source1Position = itemHolder.getAdapterPosition();
            rowHolder.activity.focusTarget = view;
            itemHolder.cardView.setSelected(true);
            // Scales to 1.1 on both axes while scrolling source1List to index. The focus-loss path
            // instead uses 1.0, 10 and 0.0.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(rowHolder.activity.source1List, this.index, view, 1.1f, 1.1f), 30L, 1.0f);
            return;
        }
        DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemHolder.cardView, false, view, 1.0f, 1.0f), 10L, 0.0f);
    }

    public FocusHighlightListener(Global4MoviesActivity.Source1Adapter rowHolder, Global4MoviesActivity.Source1ViewHolder itemHolder, int index) {
        this.rowHolder = rowHolder;
        this.itemHolder = itemHolder;
        this.index = index;
    }

}
