/*
 * Handles focus on a slider item of the PCM screen, but only while no file list is open and none
 * of the language filters is focused; otherwise focus changes are ignored entirely. On gain it
 * sets the slider-focused flag, records the view as the click target and selects the slide; on
 * loss it deselects the slide.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class PcmFocusListener3 implements View.OnFocusChangeListener {
    private final PCMActivity.SliderAdapter activityHolder;
    private final PCMActivity.SliderViewHolder viewHolder;

    public PcmFocusListener3(PCMActivity.SliderAdapter sliderAdapter, PCMActivity.SliderViewHolder sliderViewHolder) {
        this.activityHolder = sliderAdapter;
        this.viewHolder = sliderViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        PCMActivity pcmActivity = activityHolder.activity;
        if (!pcmActivity.fileListOpen && !pcmActivity.teluguFocused && !pcmActivity.kannadaFocused && !pcmActivity.tamilFocused && !pcmActivity.hindiFocused && !pcmActivity.malayalamFocused) {
            if (z) {
                pcmActivity.sliderFocused = true;
                pcmActivity.clickTargetView = view;
                this.viewHolder.slideView.setSelected(true);
            } else {
                this.viewHolder.slideView.setSelected(false);
            }
        }
    }
}
