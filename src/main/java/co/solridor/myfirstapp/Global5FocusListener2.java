/*
 * Tracks focus for a Global5 fifth-row card: on gain it records in the activity that the fifth row
 * has focus, the card's adapter position and the focused view, marks the card selected and runs
 * the scroll-and-scale animation to 1.1 on the fifth-row list; on loss it animates the card back
 * to scale 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for a card in the Global5 fifth row: remembers the
 * focused card and scales it up on focus gain, back down on focus loss.
 */
public final class Global5FocusListener2 implements View.OnFocusChangeListener
{
    public final Global5MoviesActivity.FifthRowAdapter itemHolder;
    public final Global5MoviesActivity.FifthRowHolder viewHolder;
    public final int position;

    public Global5FocusListener2
    (
        Global5MoviesActivity.FifthRowAdapter itemHolder,
        Global5MoviesActivity.FifthRowHolder viewHolder,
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
            itemHolder.activity.fifthRowHasFocus = true;
            // The adapter position is read at focus time; the position field is used only for the
            // scroll.
            itemHolder.activity.fifthRowPosition = viewHolder.getAdapterPosition();
            itemHolder.activity.focusedView = view;
            viewHolder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(itemHolder.activity.fifthRowList, position, view, 1.1F, 1.1F), 30L, 1.0F);
        }
        else
        {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.itemView, false, view, 1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
