/*
 * Focus listener for an item in the bottom row. On gaining focus, it marks that row as focused and
 * stores the view as the outer activity's default button. It then selects the card and runs a
 * scroll-and-scale animation to 1.1 at the item position. On losing focus, it runs a scale
 * animation with factor 1 on the card.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Z5SScaleFocusListener implements View.OnFocusChangeListener {
    public final Z5SActivity.BottomRowAdapter owner;
    public final Z5SActivity.BottomRowHolder holder;
    public final int position;

    public Z5SScaleFocusListener(Z5SActivity.BottomRowAdapter owner, Z5SActivity.BottomRowHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.outer.bottomRowFocused = true;
            owner.outer.defaultButton = v;
            holder.card.setSelected(true);
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(owner.outer.bottomRow, position, v, 1.1f, 1.1f),
                    30, 1f);
        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.card, false, v, 1f, 1f),
                    10, 0f);
        }
    }
}
