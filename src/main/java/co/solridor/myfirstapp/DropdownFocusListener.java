package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.DropdownClickListener;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final EpiDetails.EpiAdapter holder;

    public DropdownFocusListener(EpiDetails.EpiAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.activity.centerView = v;
            String[] seasons = holder.activity.seasonNames.toArray(new String[holder.activity.seasonNames.size()]);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(holder.activity, R.layout.dropdown_item, R.id.tv, seasons);
            
            holder.activity.seasonLabel.setOnClickListener(new DropdownClickListener(this, 2));
        }
    }
}
