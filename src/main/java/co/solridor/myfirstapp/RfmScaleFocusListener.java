package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for an item in the first row. On gaining focus, it marks that row as focused and
 * stores the view as the outer activity's click target. It then selects the root view and runs a
 * scroll-and-scale animation to 1.1 at the item index. On losing focus, it runs a scale animation
 * with factor 1 on the root view.
 */
public final class RfmScaleFocusListener implements View.OnFocusChangeListener {
    public final RFMActivity.FirstRowAdapter owner;
    public final RFMActivity.FirstRowHolder holder;
    public final int index;

    public RfmScaleFocusListener(RFMActivity.FirstRowAdapter owner, RFMActivity.FirstRowHolder holder, int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.outer.firstRowFocused = true;
            owner.outer.clickTarget = v;
            holder.rootView.setSelected(true);
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(owner.outer.firstRowView, index, v, 1.1f, 1.1f),
                    30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.rootView, false, v, 1.0f, 1.0f),
                    10, 0.0f);
        }
    }
}
