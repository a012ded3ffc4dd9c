/*
 * Mirrors focus changes on one card of the second row into the shared activity state and the
 * card's look. On gain it sets the row-focused flag, stores the card's current adapter position
 * and focused view, marks the card selected, and scrolls the row to the captured position while
 * scaling the card to 1.1. On loss it scales the card back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global2ShortsFocusListener implements View.OnFocusChangeListener {

    public final Global2ShortsActivity.SecondRowViewHolder holder;
    public final int position;
    public final Global2ShortsActivity.SecondRowAdapter outer;

    public Global2ShortsFocusListener(Global2ShortsActivity.SecondRowAdapter outer,
                               Global2ShortsActivity.SecondRowViewHolder holder,
                               int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.secondRowFocused = true;
            // getAdapterPosition() is read when focus arrives, so it reflects the holder's current
            // binding, while scrolling uses the position captured at construction. When the holder
            // is not bound to any row, the value is RecyclerView.NO_POSITION (-1).
            outer.activity.secondRowFocusIndex = holder.getAdapterPosition();
            outer.activity.focusedView = v;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                            outer.activity.secondRow,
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
