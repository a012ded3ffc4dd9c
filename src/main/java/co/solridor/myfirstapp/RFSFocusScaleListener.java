/*
 * When a card in the Malayalam row gains focus, the listener sets tamilFocused and clickTarget on
 * the activity and marks the card selected. It then runs a scroll-and-scale animation that scrolls
 * malayalam_row to this position and grows the view to 1.1 times its size. On losing focus, a
 * shorter animation scales the card back to 1.0. The selection and the activity fields stay set
 * after focus is lost.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class RFSFocusScaleListener
                implements View.OnFocusChangeListener {

    public final RFSActivity.MalayalamRowAdapter parent;

    public final RFSActivity.MalayalamCardHolder holder;

    public final int position;

    public RFSFocusScaleListener(RFSActivity.MalayalamRowAdapter parent, RFSActivity.MalayalamCardHolder holder, int position) {
        this.parent   = parent;
        this.holder   = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            parent.activity.tamilFocused = true;
            parent.activity.clickTarget = v;
            holder.cardView.setSelected(true);
            DatabaseHelper.runAnimation(
                DatabaseHelper.scrollAndScale(
                    parent.activity.malayalam_row,
                    position,
                    v,
                    1.1f,
                    1.1f
                ),
                30L,
                1.0f
             );
        } else {
            // Scaling to 1.0 undoes the 1.1 growth applied on focus.
            DatabaseHelper.runAnimation(
                DatabaseHelper.scaleView(
                    holder.cardView,
                    false,
                    v,
                    1.0f,
                    1.0f
                ),
                10L,
                0.0f
            );
        }
    }

}
