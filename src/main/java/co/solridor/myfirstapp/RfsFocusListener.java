package co.solridor.myfirstapp;

import android.animation.AnimatorSet;
import android.view.View;

import unnamed.DatabaseHelper;

public final class RfsFocusListener implements View.OnFocusChangeListener {

    public final RFSActivity.EnglishRowAdapter focusHolder;
    public final RFSActivity.EnglishCardHolder itemHolder;
    public final int position;

    public RfsFocusListener(RFSActivity.EnglishRowAdapter focusHolder, RFSActivity.EnglishCardHolder itemHolder, int position) {
        this.focusHolder = focusHolder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusHolder.activity.englishFocused = true;
            focusHolder.activity.clickTarget = v;
            itemHolder.cardView.setSelected(true);
            AnimatorSet aSet = DatabaseHelper.createRowItemScale(focusHolder.activity.englishRecycler, position, v, 1.1f, 1.1f);
            DatabaseHelper.startAnimatorSet(aSet, 30, 1.0f);
        } else {
            AnimatorSet aSet = DatabaseHelper.createViewScale(itemHolder.cardView, false, v, 1f, 1f);
            DatabaseHelper.startAnimatorSet(aSet, 10, 0.0f);
        }
    }
}
