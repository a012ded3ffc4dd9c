/*
 * Reports banner focus to MainActivity: gaining focus sets inSlider and focusedView and selects
 * the holder's slideView. Losing focus only deselects that view and leaves inSlider and
 * focusedView unchanged.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class MainFocusListener implements View.OnFocusChangeListener {
    public MainFocusListener(MainActivity.BannerAdapter adapter, MainActivity.BannerHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    public final MainActivity.BannerAdapter adapter;
    public final MainActivity.BannerHolder holder;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            MainActivity activity = this.adapter.activity;

            activity.inSlider = true;
            activity.focusedView = v;
            this.holder.slideView.setSelected(true);

        } else {
            this.holder.slideView.setSelected(false);

        }

    }
}
