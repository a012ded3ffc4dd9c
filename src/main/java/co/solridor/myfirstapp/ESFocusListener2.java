/*
 * Reacts to focus moving onto or off one row of the list held by the adapter's activity. On gain
 * it records in that shared activity that this list has focus and which view holds it, marks the
 * row selected, and has DatabaseHelper scroll the list to this row while scaling the view up to
 * 1.1. On loss it scales the row back to 1.0. The position is fixed when the listener is built, so
 * a listener is only right for the row it was created for.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ESFocusListener2 implements View.OnFocusChangeListener {

    public final ESActivity.TeluguViewHolder holder;
    public final int position;
    public final ESActivity.TeluguAdapter outer;

    public ESFocusListener2(ESActivity.TeluguAdapter outer,
                             ESActivity.TeluguViewHolder holder,
                             int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.teluguFocused = true;
            outer.activity.selectedView = v;
            holder.rowView.setSelected(true);
            // Gain and loss pass different extra arguments to runAnimation: 30 and 1.0 on gain, 10
            // and 0.0 on loss. Gain builds its animation with scrollAndScale on the list, while
            // loss uses scaleView on the row alone.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                            outer.activity.teluguList,
                            position,
                            v,
                            1.1f,
                            1.1f
                    ),
                    30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                            holder.rowView,
                            false,
                            v,
                            1.0f,
                            1.0f
                    ),
                    10, 0.0f);
        }
    }
}
