package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ScaleFocusListener2 implements View.OnFocusChangeListener {
    public final PCMActivity.HindiAdapter owner;
    public final PCMActivity.HindiViewHolder holder;
    public final int position;

    public ScaleFocusListener2(PCMActivity.HindiAdapter owner, PCMActivity.HindiViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.activity.hindiFocused = true;
            owner.activity.clickTargetView = v;
            holder.rootView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(owner.activity.hindiRow, position, v, 1.1f, 1.1f), 30, 1f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rootView, false, v, 1f, 1f), 10, 0f);
        }
    }
}
