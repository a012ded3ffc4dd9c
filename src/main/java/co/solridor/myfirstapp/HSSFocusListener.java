/*
 * Keeps a slider card's selected state in step with its focus. On gaining focus it also records in
 * the owning activity that the slider holds focus, storing the view in centerView.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class HSSFocusListener implements View.OnFocusChangeListener {
    public final HSSActivity.SliderAdapter holder;
    public final HSSActivity.SliderViewHolder viewHolder;

    public HSSFocusListener(HSSActivity.SliderAdapter holder, HSSActivity.SliderViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        View itemView = viewHolder.itemView;
        if (hasFocus) {
            holder.activity.sliderFocused = true;
            holder.activity.centerView = v;
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
        }
    }
}
