/*
 * Tracks focus on a hero slider item. On gain, it records in the activity that the slider is
 * focused and which view holds focus, then marks the slide selected. On loss, it only clears the
 * selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Global4MoviesFocusListener2 implements View.OnFocusChangeListener{
    public final Global4MoviesActivity.HeroSliderAdapter holder;
    public final Global4MoviesActivity.HeroSliderViewHolder itemHolder;

    public Global4MoviesFocusListener2(Global4MoviesActivity.HeroSliderAdapter holder, Global4MoviesActivity.HeroSliderViewHolder itemHolder) {
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Global4MoviesActivity.HeroSliderViewHolder holder = this.itemHolder;
        if (hasFocus) {
            // sliderFocused is never reset here, so it stays true after focus leaves the slider.
            this.holder.activity.sliderFocused = true;
            this.holder.activity.focusTarget = v;
            holder.slideView.setSelected(true);
        } else {
            holder.slideView.setSelected(false);
        }
    }

}
