/*
 * Focus handler for one card in the Global4MoviesActivity source3 list. On gaining focus it
 * records on the activity that this list has focus, along with the adapter position and focused
 * view, marks the card selected, and runs a DatabaseHelper scroll-and-scale to 1.1. On losing
 * focus it scales the card back to 1.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class MovieFocusChangeListener implements View.OnFocusChangeListener {
    public final Global4MoviesActivity.Source3Adapter parentHolder;
    public final Global4MoviesActivity.Source3ViewHolder holder;
    public final int position;

    public MovieFocusChangeListener(
            Global4MoviesActivity.Source3Adapter parentHolder,
            Global4MoviesActivity.Source3ViewHolder holder,
            int position
    ) {
        this.parentHolder = parentHolder;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            parentHolder.activity.source3Focused = true;
            // The stored position comes from holder.getAdapterPosition(), while the constructor's position is only
            // used for the list animation below.
            parentHolder.activity.source3Position = holder.getAdapterPosition();
            parentHolder.activity.focusTarget = view;
            holder.cardView.setSelected(true);
            DatabaseHelper.runAnimation(
                DatabaseHelper.scrollAndScale(
                    parentHolder.activity.source3List,
                    position,
                    view, 1.1f, 1.1f
                ),
                30L,
                1f
            );
        } else {
            // Losing focus clears neither the selected state nor source3Focused; it only runs the
            // scale-back animation with its own arguments (10L, 0f).
            DatabaseHelper.runAnimation(
                DatabaseHelper.scaleView(
                    holder.cardView,
                    false,
                    view, 1f, 1f
                ),
                10L,
                0f
            );
        }
    }
}
