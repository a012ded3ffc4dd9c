/*
 * Keeps a slider card's selected state in step with focus. On gain it also records in the shared
 * activity that the slider has focus and which view is the click target. Losing focus only
 * unselects the card, and the activity's flags keep their last values.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class FocusHighlightListener4 implements View.OnFocusChangeListener {// Focus Handling

    public final RFSActivity.SliderViewHolder holder;
    public final RFSActivity.SliderAdapter outer;

    public FocusHighlightListener4(RFSActivity.SliderAdapter outer, RFSActivity.SliderViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // When item is focused, set this state to true
            outer.activity.sliderFocused = true;
            outer.activity.clickTarget = v;
            holder.root.setSelected(true);
        } else {
            holder.root.setSelected(false);
        }
    }
}
