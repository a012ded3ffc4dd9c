/*
 * Tracks focus for a Global3 series-row card: on gain it records in the activity that the series
 * row has focus, the card's adapter position and the focused view, marks the card selected and
 * runs the scroll-and-scale animation to 1.1 on the series recycler; on loss it animates the card
 * back to scale 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for a card in the Global3 series row: remembers the
 * focused card and scales it up on focus gain, back down on focus loss.
 */
public final class Global3FocusListener implements View.OnFocusChangeListener
{
    public final Global3MoviesActivity.SeriesAdapter itemHolder;
    public final Global3MoviesActivity.SeriesViewHolder viewHolder;
    public final int position;

    public Global3FocusListener
    (
        Global3MoviesActivity.SeriesAdapter itemHolder,
        Global3MoviesActivity.SeriesViewHolder viewHolder,
        int position
    )
    {
        this.itemHolder = itemHolder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
        {
            itemHolder.activity.seriesRowFocused = true;
            // The adapter position is read at focus time; the position field is used only for the
            // scroll.
            itemHolder.activity.seriesPosition = viewHolder.getAdapterPosition();
            itemHolder.activity.focusedView = view;
            viewHolder.cardView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(itemHolder.activity.seriesRecycler, position, view, 1.1F, 1.1F), 30L, 1.0F);
        }
        else
        {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.cardView, false, view, 1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
