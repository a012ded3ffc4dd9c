/*
 * Handles focus for a card in the Source1 row. On gaining focus it stores the row flag, the
 * holder's adapter position and the focused view on the activity. It then marks the card selected
 * and passes the captured index with 1.1 factors to scrollAndScale on the Source1 recycler. On
 * losing focus it passes 1.0 factors to scaleView for the card.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Scales a Source1 row card on focus.
 */
public final class Global3MoviesFocusListener2 implements View.OnFocusChangeListener {

    public final Global3MoviesActivity.Source1Adapter outer;
    public final Global3MoviesActivity.Source1ViewHolder holder;
    public final int index;

    public Global3MoviesFocusListener2(
            Global3MoviesActivity.Source1Adapter outer,
            Global3MoviesActivity.Source1ViewHolder holder,
            int index
    ) {
        this.outer = outer;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.source1RowFocused = true;
            // Read at focus time, unlike index, which was captured at construction. After items
            // move the two can differ, and getAdapterPosition gives -1 when the holder has no
            // position.
            outer.activity.source1Position = holder.getAdapterPosition();
            outer.activity.focusedView = v;

            holder.cardView.setSelected(true);

            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(outer.activity.source1Recycler, index, v, 1.1f, 1.1f),
                    30, 1.0f);

        } else {
            // The card stays marked selected; only the scale is reset here.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.cardView, false, v, 1.0f, 1.0f),
                    10, 0.0f);
        }
    }
}
