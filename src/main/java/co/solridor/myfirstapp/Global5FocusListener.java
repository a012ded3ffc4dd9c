/*
 * Mirrors focus changes on one card of the third row into the shared movies activity. On gain it
 * sets the row's focus flag, stores the card's current adapter position and the focused view,
 * selects the card, and scrolls the row to the captured position while scaling the card to 1.1. On
 * loss it scales the card back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global5FocusListener implements View.OnFocusChangeListener {

    public final Global5MoviesActivity.ThirdRowHolder holder;
    public final int position;
    public final Global5MoviesActivity.ThirdRowAdapter outer;

    public Global5FocusListener(Global5MoviesActivity.ThirdRowAdapter outer,
                         Global5MoviesActivity.ThirdRowHolder holder,
                         int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.thirdRowHasFocus = true;
            // The stored position is the holder's live adapter position, which can differ from the
            // position captured at construction that is used for scrolling. It is -1
            // (RecyclerView.NO_POSITION) if the holder is unbound.
            outer.activity.thirdRowPosition = holder.getAdapterPosition();
            outer.activity.focusedView = v;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                            outer.activity.thirdRowList,
                            position,
                            v,
                            1.1f,
                            1.1f
                    ),
                    30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                            holder.itemView,
                            false,
                            v,
                            1.0f,
                            1.0f
                    ),
                    10, 0.0f);
        }
    }
}
