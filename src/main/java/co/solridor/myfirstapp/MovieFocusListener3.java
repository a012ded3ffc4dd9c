package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Scales a source 2 row card on focus.
 */
public final class MovieFocusListener3 implements View.OnFocusChangeListener {

    public final Global3MoviesActivity.SeriesHomeAdapter outer;
    public final Global3MoviesActivity.Source2ViewHolder holder;
    public final int index;

    public MovieFocusListener3(
            Global3MoviesActivity.SeriesHomeAdapter outer,
            Global3MoviesActivity.Source2ViewHolder holder,
            int index
    ) {
        this.outer = outer;
        this.holder = holder;
        this.index = index;
    }

    /**
     * Gaining focus records the row, position and view on the activity, then scales the card to
     * 1.1 times. Losing focus only scales it back to 1.0 and leaves the activity fields as they
     * were.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.source2RowFocused = true;
            outer.activity.source2Position = holder.getAdapterPosition();
            outer.activity.focusedView = v;

            holder.cardView.setSelected(true);

            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(outer.activity.source2Recycler, index, v, 1.1f, 1.1f),
                    30, 1.0f);

        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.cardView, false, v, 1.0f, 1.0f),
                    10, 0.0f);
        }
    }
}
