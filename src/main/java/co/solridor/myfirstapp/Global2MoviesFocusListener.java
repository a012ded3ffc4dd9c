/*
 * Marks a movies-screen slider item as selected while it has focus. On focus gain, it also records
 * on the activity that the slider holds focus and which view is focused. This listener never sets
 * sliderFocused back to false.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Global2MoviesFocusListener implements View.OnFocusChangeListener{

    public final Global2MoviesActivity.SliderAdapter holder;
    public final Global2MoviesActivity.SliderViewHolder viewHolder;

    public Global2MoviesFocusListener(final Global2MoviesActivity.SliderAdapter holder, final Global2MoviesActivity.SliderViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            holder.activity.sliderFocused = true;
            holder.activity.focusedButton = v;
            this.viewHolder.itemView.setSelected(true);
        } else {
            this.viewHolder.itemView.setSelected(false);
        }
    }
}
