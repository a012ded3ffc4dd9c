package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class KannadaFocusListener implements View.OnFocusChangeListener {
    public final PCMActivity.KannadaAdapter owner;
    public final PCMActivity.KannadaViewHolder holder;
    public final int position;

    public KannadaFocusListener(PCMActivity.KannadaAdapter owner, PCMActivity.KannadaViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.activity.kannadaFocused = true;
            owner.activity.clickTargetView = v;
            holder.rootView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(owner.activity.kannadaRow, position, v, 1.1f, 1.1f), 30, 1f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rootView, false, v, 1f, 1f), 10, 0f);
        }
    }
}
