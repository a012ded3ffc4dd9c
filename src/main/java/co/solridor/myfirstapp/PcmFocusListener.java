/*
 * Focus handler for a row item. Gaining focus marks the row as focused, records the view as the
 * click target, selects the root view and runs scrollAndScale on the row for the bind-time
 * position with 1.1 factors. Losing focus runs scaleView back to 1 with different runAnimation
 * arguments.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class PcmFocusListener implements View.OnFocusChangeListener {
    public final PCMActivity.MalayalamAdapter owner;
    public final PCMActivity.MalayalamViewHolder holder;
    public final int position;

    public PcmFocusListener(PCMActivity.MalayalamAdapter owner, PCMActivity.MalayalamViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        PCMActivity.MalayalamViewHolder holder = this.holder;
        if (hasFocus) {
            owner.activity.malayalamFocused = true;
            owner.activity.clickTargetView = v;
            holder.rootView.setSelected(true);

            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(owner.activity.malayalamRow, position, v, 1.1f, 1.1f), 30, 1f);

        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rootView, false, v, 1f, 1f), 10, 0f);

        }
    }
}
