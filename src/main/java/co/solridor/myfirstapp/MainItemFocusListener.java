package co.solridor.myfirstapp;

import android.view.View;

public final class MainItemFocusListener implements View.OnFocusChangeListener {
    public final MainActivity.MainAdapter owner;
    public final MainActivity.MainItemHolder holder;
    public MainItemFocusListener(MainActivity.MainAdapter adapter, MainActivity.MainItemHolder vh) {
        owner = adapter;
        holder = vh;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MainActivity.MainItemHolder vh = holder;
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
