/*
 * Tracks focus for a carousel card: on gain it sets the activity's carouselFocused flag and
 * centerView, marks the card selected and runs the scroll-and-scale animation to 1.1 on the
 * carousel view; on loss it animates the card back to scale 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for a carousel card: remembers the focused card and
 * scales it up on focus gain, back down on focus loss.
 */
public final class HssFocusListener2 implements View.OnFocusChangeListener
{
    public final HSSActivity.CarouselAdapter itemHolder;
    public final HSSActivity.CarouselViewHolder viewHolder;
    public final int position;

    public HssFocusListener2
    (
        HSSActivity.CarouselAdapter itemHolder,
        HSSActivity.CarouselViewHolder viewHolder,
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
            itemHolder.activity.carouselFocused = true;
            // centerView keeps the last focused card; losing focus clears neither it nor the
            // carouselFocused flag.
            itemHolder.activity.centerView = view;
            viewHolder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(itemHolder.activity.carouselView, position, view, 1.1F, 1.1F), 30L, 1.0F);
        }
        else
        {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.itemView, false, view, 1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
