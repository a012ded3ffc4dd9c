package co.solridor.myfirstapp;

import android.view.View;

public final class MainFocusListener2 implements View.OnFocusChangeListener {
    public final MainActivity.MainRow parent;
    public final MainActivity.MainItem item;

    public MainFocusListener2(MainActivity.MainRow parent, MainActivity.MainItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.hasFocusedItem = true;
            parent.outer.focusedView = v;

            item.card.setSelected(true);
        } else {
            item.card.setSelected(false);
        }
    }
}
