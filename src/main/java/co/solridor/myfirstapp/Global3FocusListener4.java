/*
 * Keeps a slider item's selected state in step with its focus. When the item gains focus, it also
 * flags the owning shorts activity as having a focused slider and stores the focused view as its
 * click target. When the item loses focus, it only clears the selection and leaves the activity's
 * flag as it was.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Global3FocusListener4 implements View.OnFocusChangeListener {
    public final Global3ShortsActivity.SliderAdapter holder;
    public final Global3ShortsActivity.SliderViewHolder itemHolder;

    public Global3FocusListener4(Global3ShortsActivity.SliderAdapter sliderAdapter, Global3ShortsActivity.SliderViewHolder sliderViewHolder) {
        this.holder = sliderAdapter;
        this.itemHolder = sliderViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        Global3ShortsActivity.SliderViewHolder global3SliderViewHolder = this.itemHolder;
        if (bl) {
            Global3ShortsActivity activity = this.holder.outer;
            activity.sliderFocused = true;
            activity.clickTarget = view;
            global3SliderViewHolder.itemView.setSelected(true);
        } else {
            global3SliderViewHolder.itemView.setSelected(false);
        }
    }
}
