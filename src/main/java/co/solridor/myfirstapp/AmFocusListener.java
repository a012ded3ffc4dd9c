package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for a card in the third movie row: remembers the
 * focused card and scales it up on focus gain, back down on focus loss.
 */
public final class AmFocusListener implements View.OnFocusChangeListener
{
    public final AMActivity.ThirdMovieAdapter itemHolder;
    public final AMActivity.ThirdMovieViewHolder viewHolder;
    public final int position;

    public AmFocusListener
    (
        AMActivity.ThirdMovieAdapter itemHolder,
        AMActivity.ThirdMovieViewHolder viewHolder,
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
            itemHolder.activity.rowThreeStatus = true;
            itemHolder.activity.clickedView = view;
            viewHolder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(itemHolder.activity.recyclerThird, position, view, 1.1F, 1.1F), 30L, 1.0F);
        }
        else
        {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.itemView, false, view, 1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
