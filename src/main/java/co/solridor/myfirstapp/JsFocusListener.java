/*
 * Handles focus for JSActivity's bottom row cards. On gaining focus it tells the activity that the
 * bottom row has focus, records the focused view, selects the card, then scrolls the row to it and
 * scales it to 1.1. On losing focus it scales the card back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class JsFocusListener implements View.OnFocusChangeListener {
    public final JSActivity.BottomAdapter parent;
    public final JSActivity.BottomViewHolder item;
    public final int position;

    public JsFocusListener(JSActivity.BottomAdapter parent, JSActivity.BottomViewHolder item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.bottomRowFocused = true;
            parent.outer.focusedButton = v;

            item.itemView.setSelected(true);
            // The scroll uses the position fixed when this listener was built, not the holder's
            // current position.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(parent.outer.recyclerBottom, position, v, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.itemView, false, v, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
