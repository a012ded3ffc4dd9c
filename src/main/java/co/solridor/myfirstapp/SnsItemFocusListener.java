package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class SnsItemFocusListener implements View.OnFocusChangeListener {
    public final SNSActivity.SnsItemHolder holder;
    public final int position;
    public final SNSActivity.SnsItemAdapter owner;

    public SnsItemFocusListener(SNSActivity.SnsItemAdapter adapter, SNSActivity.SnsItemHolder vh, int pos) {
        owner = adapter;
        holder = vh;
        position = pos;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SNSActivity.SnsItemHolder vh = holder;
        if (hasFocus) {
            SNSActivity act = owner.activity;
            act.itemFocused = true;
            act.focusTarget = v;
            vh.itemView.setSelected(true);

            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(
                            owner.activity.firstList,
                            position,
                            v,
                            1.1f,
                            1.1f
                    ),
                    30L,
                    1.0f
            );
        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(
                            vh.itemView,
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
