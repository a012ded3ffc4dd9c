package co.solridor.myfirstapp;

import androidx.core.view.ViewPropertyAnimatorCompat;
import android.view.View;

import unnamed.DatabaseHelper;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final RFSActivity.TamilRowAdapter focusHolder;
    public final RFSActivity.TamilCardHolder itemHolder;
    public final int position;

    public FocusChangeListener(RFSActivity.TamilRowAdapter focusHolder, RFSActivity.TamilCardHolder itemHolder, int position) {
        this.focusHolder = focusHolder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusHolder.activity.tamilFocused = true;
            focusHolder.activity.clickTarget = v;
            itemHolder.cardView.setSelected(true);
            ViewPropertyAnimatorCompat aSet = DatabaseHelper.scrollAndScale(focusHolder.activity.tamil_row, position, v, 1.1f, 1.1f);
            DatabaseHelper.runAnimation(aSet, 30, 1.0f);
        } else {
            ViewPropertyAnimatorCompat aSet = DatabaseHelper.scaleView(itemHolder.cardView, false, v, 1f, 1f);
            DatabaseHelper.runAnimation(aSet, 10, 0.0f);
        }
    }
}
