/*
 * Handles focus changes on an item in the first source list of Global3SeriesActivity. On focus it
 * records that this list is active, stores the item's adapter position and the focused view,
 * selects the row and runs the DatabaseHelper scrollAndScale animation. On loss it runs the
 * DatabaseHelper scaleView animation with factors of 1f.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global3FocusListener3 implements View.OnFocusChangeListener {
    public final Global3SeriesActivity.FirstSourceAdapter holder;
    public final Global3SeriesActivity.FirstSourceViewHolder state;
    public final int index;
    public Global3FocusListener3(Global3SeriesActivity.FirstSourceAdapter h, Global3SeriesActivity.FirstSourceViewHolder s, int i) {
        holder = h;
        state  = s;
        index  = i;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Global3SeriesActivity.FirstSourceViewHolder state = this.state;
        if (hasFocus) {
            final Global3SeriesActivity.FirstSourceAdapter holder = this.holder;
            final int index = this.index;
            holder.activity.firstListFocused = true;
            // Read from the holder when focus arrives, while the scroll below uses the index given
            // at construction; the two agree only if the list has not shifted since binding.
            holder.activity.firstSourceIndex = state.getAdapterPosition();
            holder.activity.focusedButton = view;
            state.rootView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(holder.activity.firstSourceList, index, view, 1.1F, 1.1F), 30, 1.0F);
        } else {
            // The loss path passes false and 1f factors to scaleView and runs it with 10 and 0f,
            // in place of the 1.1F factors, 30 and 1.0F used on focus.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(state.rootView, false, view, 1f, 1f), 10, 0f);
        }
    }
}
