/*
 * Handles focus changes on an item in the third row of Global5SeriesActivity. On focus it sets
 * focusOnRow3, records the adapter position and the focused view, selects the item and runs the
 * DatabaseHelper scrollAndScale animation on recyclerRow3. On loss it runs the scaleView animation
 * with factors of 1f.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global5FocusListener3 implements View.OnFocusChangeListener {
    public final Global5SeriesActivity.ThirdRowAdapter holder;
    public final Global5SeriesActivity.ThirdRowViewHolder state;
    public final int index;
    public Global5FocusListener3(Global5SeriesActivity.ThirdRowAdapter h, Global5SeriesActivity.ThirdRowViewHolder s, int i) {
        holder = h;
        state  = s;
        index  = i;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Global5SeriesActivity.ThirdRowViewHolder state = this.state;
        if (hasFocus) {
            final Global5SeriesActivity.ThirdRowAdapter holder = this.holder;
            final int index = this.index;
            holder.activity.focusOnRow3 = true;
            // Read from the holder when focus arrives, while the scroll below uses the index fixed
            // at construction; the two agree only while the row has not shifted since binding.
            holder.activity.position3 = state.getAdapterPosition();
            holder.activity.focusedView = view;
            state.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(holder.activity.recyclerRow3, index, view, 1.1F, 1.1F), 30, 1.0F);
        } else {
            // The loss path uses false, 1f factors, 10 and 0f, in place of the 1.1F factors, 30
            // and 1.0F used on focus.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(state.itemView, false, view, 1f, 1f), 10, 0f);
        }
    }
}
