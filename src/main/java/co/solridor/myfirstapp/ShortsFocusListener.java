/*
 * Mirrors focus onto a slider item's selected state. Gaining focus also sets sliderFocused and
 * stores the view as the activity's focusedView; losing focus only deselects the item.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class ShortsFocusListener implements View.OnFocusChangeListener {
    public final Global2ShortsActivity.SliderViewHolder itemHolder;
    public final Global2ShortsActivity.SliderAdapter activityHolder;

    public ShortsFocusListener(Global2ShortsActivity.SliderAdapter holder, Global2ShortsActivity.SliderViewHolder listener) {
        this.activityHolder = holder;
        this.itemHolder = listener;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // This listener sets sliderFocused but does not clear it when focus is lost.
            activityHolder.activity.sliderFocused = true;
            activityHolder.activity.focusedView = view;
            itemHolder.itemView.setSelected(true);
            return;
        }
        itemHolder.itemView.setSelected(false);
    }
}
