/*
 * Gaining focus marks the activity's second row as focused, stores the view as the click target,
 * selects the item and runs a 1.1x scroll-and-scale animation. Losing focus only scales the item
 * back to 1.0; the flag and click target keep their values.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

// Highlights and scales a second-row item while it has focus.
public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final RFMActivity.SecondRowAdapter outerHolder;
    public final RFMActivity.SecondRowHolder viewHolder;
    public final int index;

    public FocusScaleListener(RFMActivity.SecondRowAdapter outerHolder, RFMActivity.SecondRowHolder viewHolder, int index) {
        this.outerHolder = outerHolder;
        this.viewHolder = viewHolder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outerHolder.activity.secondRowFocused = true;
            outerHolder.activity.clickTarget = v;
            viewHolder.rootView.setSelected(true);
            // index tells scrollAndScale which item of secondRow to bring into view while scaling
            // v.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(outerHolder.activity.secondRow, index, v, 1.1f, 1.1f), 30L, 1f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.rootView, false, v, 1.0f, 1.0f), 10L, 0f);
        }
    }
}
