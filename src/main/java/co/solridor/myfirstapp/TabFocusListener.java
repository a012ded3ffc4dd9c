/*
 * Mirrors focus onto a slider page's selected state and records the focused view, but only while
 * the activity reports no overlay and no focused language row.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class TabFocusListener implements View.OnFocusChangeListener {
    public final ESActivity.SliderViewHolder itemHolder;
    public final ESActivity.SliderAdapter activityHolder;

    public TabFocusListener(ESActivity.SliderAdapter holder, ESActivity.SliderViewHolder listener) {
        this.activityHolder = holder;
        this.itemHolder = listener;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The whole handler is skipped while the overlay is visible or any of the five language
        // flags is set, so neither selecting nor deselecting happens then. For example, with
        // tamilFocused true, the page keeps whatever selected state it already had.
        if (!activityHolder.activity.overlayVisible && !activityHolder.activity.teluguFocused && !activityHolder.activity.kannadaFocused && !activityHolder.activity.tamilFocused && !activityHolder.activity.hindiFocused && !activityHolder.activity.malayalamFocused) {
            if (hasFocus) {
                activityHolder.activity.sliderFocused = true;
                activityHolder.activity.selectedView = view;
                itemHolder.pageView.setSelected(true);
                return;
            }
            itemHolder.pageView.setSelected(false);
        }
    }
}
