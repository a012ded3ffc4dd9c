package co.solridor.myfirstapp;

import android.view.View;

public final class Global3FocusListener2 implements View.OnFocusChangeListener {
    public final Global3SeriesActivity.SliderAdapter adapter;
    public final Global3SeriesActivity.SliderViewHolder holder;

    public Global3FocusListener2(Global3SeriesActivity.SliderAdapter adapter, Global3SeriesActivity.SliderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Global3SeriesActivity activity = adapter.activity;
        if (!activity.firstListFocused && !activity.secondListFocused && !activity.thirdListFocused) {
            if (hasFocus) {
                activity.sliderFocused = true;
                activity.focusedButton = view;
                holder.cardView.setSelected(true);
            } else {
                holder.cardView.setSelected(false);
            }
        }
    }
}
