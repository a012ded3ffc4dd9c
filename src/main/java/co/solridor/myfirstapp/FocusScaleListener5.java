/*
 * Focus listener for one item of the MRMActivity second row. On gaining focus it marks that row as
 * focused on the activity, stores the focused view as the pending click view, selects the row view
 * and runs a 1.1 scroll-and-scale animation. On losing focus it runs a scale back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class FocusScaleListener5 implements View.OnFocusChangeListener {
    public final MRMActivity.SecondRowAdapter outerHolder;
    public final MRMActivity.SecondRowHolder itemHolder;
    public final int index;

    public FocusScaleListener5(MRMActivity.SecondRowAdapter outerHolder, MRMActivity.SecondRowHolder itemHolder, int index) {
        this.outerHolder = outerHolder;
        this.itemHolder = itemHolder;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean gotFocus) {
        if (gotFocus) {
            outerHolder.activity.secondRowFocused = true;
            outerHolder.activity.pendingClickView = view;
            itemHolder.rowView.setSelected(true);

            // index is the adapter position given when the listener was built, so the scroll is
            // tied to this item's slot in secondRowView.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(outerHolder.activity.secondRowView, index, view, 1.1f, 1.1f), 30L, 1f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemHolder.rowView, false, view, 1.0f, 1.0f), 10L, 0f);
        }
    }
}
