package co.solridor.myfirstapp;

import android.view.View;

public final class AsItemFocusListener implements View.OnFocusChangeListener {
    public final ASActivity.AsItemAdapter owner;
    public final ASActivity.AsItemViewHolder holder;

    public AsItemFocusListener(ASActivity.AsItemAdapter adapter, ASActivity.AsItemViewHolder vh) {
        owner = adapter;
        holder = vh;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ASActivity.AsItemViewHolder vh = holder;
        if (hasFocus) {
            ASActivity act = owner.activity;
            act.sliderFocused = true;
            act.actionView = v;
            vh.itemView.setSelected(true);
        } else {
            vh.itemView.setSelected(false);
        }
    }
}
