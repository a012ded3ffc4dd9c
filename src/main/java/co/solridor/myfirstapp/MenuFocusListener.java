/*
 * Tracks focus for a featured-row item. Gaining focus sets the activity's inRow2 flag, stores the
 * focused view and selects the item. Losing focus only clears the selection, so inRow2 and
 * focusedView keep their last values.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class MenuFocusListener implements View.OnFocusChangeListener {
    public final MainActivity.FeaturedAdapter adapter;
    public final MainActivity.FeaturedHolder holder;

    public MenuFocusListener(MainActivity.FeaturedAdapter adapter, MainActivity.FeaturedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            adapter.activity.inRow2 = true;
            adapter.activity.focusedView = v;
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }
}
