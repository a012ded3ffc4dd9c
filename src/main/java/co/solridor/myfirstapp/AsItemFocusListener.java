/*
 * Focus handler for one slider item in ASActivity. When the item gains focus, it records in the
 * activity that the slider row holds focus and which view has it. It also keeps the item's
 * selected state in step with focus.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class AsItemFocusListener implements View.OnFocusChangeListener {
    public final ASActivity.SliderAdapter owner;
    public final ASActivity.SliderHolder holder;

    public AsItemFocusListener(ASActivity.SliderAdapter adapter, ASActivity.SliderHolder vh) {
        owner = adapter;
        holder = vh;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ASActivity.SliderHolder vh = holder;
        if (hasFocus) {
            ASActivity act = owner.activity;
            act.sliderFocused = true;
            act.actionView = v;
            vh.itemView.setSelected(true);
        } else {
            vh.itemView.setSelected(false);
        }
    }
}
