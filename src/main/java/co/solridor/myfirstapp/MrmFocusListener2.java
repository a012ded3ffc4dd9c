package co.solridor.myfirstapp;

import android.view.View;

/**
 * Focus listener for a slider card: marks the slider as focused,
 * remembers the focused view and toggles the card's selected state.
 */
public final class MrmFocusListener2 implements View.OnFocusChangeListener
{
    public final MRMActivity.SliderAdapter itemHolder;
    public final MRMActivity.SliderViewHolder viewHolder;

    public MrmFocusListener2(MRMActivity.SliderAdapter itemHolder, MRMActivity.SliderViewHolder viewHolder)
    {
        this.itemHolder = itemHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
        {
            itemHolder.activity.sliderFocused = true;
            itemHolder.activity.pendingClickView = view;
            viewHolder.itemView.setSelected(true);
        }
        else
        {
            viewHolder.itemView.setSelected(false);
        }
    }
}
