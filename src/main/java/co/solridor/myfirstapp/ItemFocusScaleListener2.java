package co.solridor.myfirstapp;

import androidx.core.view.ViewPropertyAnimatorCompat;
import android.view.View;

import unnamed.DatabaseHelper;

public final class ItemFocusScaleListener2 implements View.OnFocusChangeListener {

    public final RFSActivity.TeluguRowAdapter focusHolder;
    public final RFSActivity.TeluguCardHolder itemHolder;
    public final int position;

    public ItemFocusScaleListener2(RFSActivity.TeluguRowAdapter focusHolder, RFSActivity.TeluguCardHolder itemHolder, int position) {
        this.focusHolder = focusHolder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusHolder.activity.teluguFocused = true;
            focusHolder.activity.clickTarget = v;
            itemHolder.cardView.setSelected(true);
            ViewPropertyAnimatorCompat aSet = DatabaseHelper.scrollAndScale(focusHolder.activity.telugu_row, position, v, 1.1f, 1.1f);
            DatabaseHelper.runAnimation(aSet, 30, 1.0f);
        } else {
            ViewPropertyAnimatorCompat aSet = DatabaseHelper.scaleView(itemHolder.cardView, false, v, 1f, 1f);
            DatabaseHelper.runAnimation(aSet, 10, 0.0f);
        }
    }
}
