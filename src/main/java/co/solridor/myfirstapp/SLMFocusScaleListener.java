/*
 * Reacts to focus on a card in the bottom row. On gaining focus it records in the owning activity
 * that the bottom row is focused and which view has it, marks the card selected, and runs
 * scrollAndScale on the bottom RecyclerView at this index with 1.1f factors. On losing focus it
 * runs scaleView on the card with 1.0f factors.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class SLMFocusScaleListener implements View.OnFocusChangeListener {
    public final SLMActivity.BottomRowAdapter owner;
    public final SLMActivity.BottomRowHolder holder;
    public final int index;

    public SLMFocusScaleListener(SLMActivity.BottomRowAdapter owner, SLMActivity.BottomRowHolder holder, int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        View itemView = holder.itemView;
        if (hasFocus) {
            owner.activity.bottomRowFocused = true;
            owner.activity.focusedView = v;
            itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    owner.activity.bottomRecyclerView, index, v, 1.1f, 1.1f), 30L, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemView, false, v, 1.0f, 1.0f), 10L, 0.0f);
        }
    }
}
