/*
 * Mirrors focus into a slider item's selected state. When the item gains focus, it also marks the
 * owning JSActivity as having a focused slider and stores the focused view in focusedButton. When
 * the item loses focus, it only deselects the item and leaves the activity's fields unchanged.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class JSFocusListener implements View.OnFocusChangeListener {
    public final JSActivity.SliderAdapter holder;
    public final JSActivity.SliderViewHolder itemHolder;

    public JSFocusListener(JSActivity.SliderAdapter adapter, JSActivity.SliderViewHolder viewHolder) {
        this.holder = adapter;
        this.itemHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        JSActivity.SliderViewHolder jSActivity2 = this.itemHolder;
        if (bl) {
            JSActivity activity = this.holder.outer;
            activity.sliderFocused = true;
            activity.focusedButton = view;
            jSActivity2.itemView.setSelected(true);
        } else {
            jSActivity2.itemView.setSelected(false);
        }
    }
}
