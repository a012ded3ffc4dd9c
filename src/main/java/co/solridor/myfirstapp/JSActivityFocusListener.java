/*
 * Handles focus on items of JSActivity's top row. On gain it sets topRowFocused, stores the
 * focused view, selects the item, and scrolls recyclerTop to the bound position while scaling the
 * item to 1.1. On loss it scales the item back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for TopViewHolder items in JSActivity.TopAdapter.
 */
public final class JSActivityFocusListener
        implements View.OnFocusChangeListener {

    public final JSActivity.TopAdapter parent;
    public final JSActivity.TopViewHolder holder;
    public final int position;

    public JSActivityFocusListener(
            JSActivity.TopAdapter parent,
            JSActivity.TopViewHolder holder,
            int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean gained) {
        if (gained) {
            // Unlike the sibling row listeners, no item index is saved in the activity, only the
            // flag and the focused view.
            parent.activity.topRowFocused = true;
            parent.activity.focusedButton = view;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    parent.activity.recyclerTop,
                    position, view, 1.1f, 1.1f
            ), 30L, 1.0f);
        } else {
            // Loss leaves topRowFocused and the item's selected state unchanged.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    holder.itemView, false, view, 1.0f, 1.0f
            ), 10L, 0.0f);
        }
    }
}
