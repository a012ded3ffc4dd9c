package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import unnamed.ViewClickHandler;

public final class SeriesFocusListener implements View.OnFocusChangeListener {
    public final WSEpiDetails.EpisodeAdapter holder;

    public SeriesFocusListener(WSEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.holder.activity.defaultClickTarget = v;
            ArrayList<String> arrayList = this.holder.activity.selectedSeasons;
            // the spinner adapter is built but never attached
            new ArrayAdapter<>(this.holder.activity, R.layout.custom_spinner_item, R.id.spinnerInfo, arrayList.toArray(new String[arrayList.size()]));
            this.holder.activity.seasonLabel.setOnClickListener(new ViewClickHandler(SeriesFocusListener.this, 4));
        }
    }
}
