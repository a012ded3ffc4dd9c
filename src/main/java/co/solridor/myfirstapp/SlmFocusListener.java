/*
 * On focus, a slider item of SLMActivity sets sliderFocused, records the view as focusedView and
 * selects the item; losing focus only deselects it.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class SlmFocusListener implements View.OnFocusChangeListener {
    public final SLMActivity.SliderAdapter holder;
    public final SLMActivity.SliderHolder state;
    public SlmFocusListener(SLMActivity.SliderAdapter h, SLMActivity.SliderHolder s) { holder = h; state = s; }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SLMActivity.SliderHolder state = this.state;
        if (hasFocus) {
            final SLMActivity.SliderAdapter holder = this.holder;
            holder.activity.sliderFocused = true;
            holder.activity.focusedView = view;
            // Selection is set on the holder's itemView, not on the view passed in.
            state.itemView.setSelected(true);
        } else {
            state.itemView.setSelected(false);
        }
    }
}
