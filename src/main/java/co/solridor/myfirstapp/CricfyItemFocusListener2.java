/*
 * Makes the row's selected state follow focus: gaining focus marks the title row's root view
 * selected, and losing it clears that.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class CricfyItemFocusListener2 implements View.OnFocusChangeListener{

    public final CricfySportsActivity.TitleAdapter adapterHolder;
    public final CricfySportsActivity.TitleHolder itemHolder;

    public CricfyItemFocusListener2(CricfySportsActivity.TitleAdapter adapterHolder, CricfySportsActivity.TitleHolder itemHolder) {
        this.adapterHolder = adapterHolder;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        CricfySportsActivity.TitleHolder holder = this.itemHolder;
        View root;
        boolean selected;
        if (hasFocus) {
            selected = true;
            root = holder.root;
        } else {
            selected = false;
            root = holder.root;
        }
        // Both branches pick the same root view, so only the selected flag differs between gaining
        // and losing focus.
        root.setSelected(selected);
    }
}
