/*
 * Scales a fourth-row item up when it gains focus and back down when it loses it, while telling
 * the RFMActivity that the fourth row holds focus and which view to click.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class FocusScaleListener2 implements View.OnFocusChangeListener {
    public final RFMActivity.FourthRowAdapter parentHolder;
    public final RFMActivity.FourthRowHolder itemHolder;
    public final int index;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        RFMActivity.FourthRowHolder holder = this.itemHolder;
        if (hasFocus) {
            RFMActivity.FourthRowAdapter adp = this.parentHolder;
            RFMActivity act = adp.outer;
            act.fourthRowFocused = true;
            act.clickTarget = v;
            holder.rootView.setSelected(true);
            // Scrolls the fourth row to this item's index and grows the view to 110% of its size.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(adp.outer.fourthRow, this.index, v, 1.1f, 1.1f), 30L, 1.0f);
        } else {
            // Only the scale is reset on focus loss; the selected state and the activity's flags
            // stay as they were set.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rootView, false, v, 1.0f, 1.0f), 10L, 0.0f);
        }
    }

    public FocusScaleListener2(RFMActivity.FourthRowAdapter parentHolder, RFMActivity.FourthRowHolder itemHolder, int index) {
        this.parentHolder = parentHolder;
        this.itemHolder = itemHolder;
        this.index = index;
    }
}
