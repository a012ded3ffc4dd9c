/*
 * Focus handler for a row card in MainActivity. When the card gains focus, it marks row 1 as
 * active in the activity and stores the focused view. The card's selected state always follows
 * focus.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class MainItemFocusListener implements View.OnFocusChangeListener {
    public final MainActivity.SeriesRowAdapter owner;
    public final MainActivity.SeriesRowHolder holder;
    public MainItemFocusListener(MainActivity.SeriesRowAdapter adapter, MainActivity.SeriesRowHolder vh) {
        owner = adapter;
        holder = vh;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MainActivity.SeriesRowHolder vh = holder;
        if (hasFocus) {
            MainActivity act = owner.activity;
            act.inRow1 = true;
            act.focusedView = v;
            vh.card.setSelected(true);
        } else {
            vh.card.setSelected(false);
        }
    }
}
