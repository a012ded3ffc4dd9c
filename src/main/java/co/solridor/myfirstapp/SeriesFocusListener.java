package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import unnamed.ViewClickHandler;

public final class SeriesFocusListener implements View.OnFocusChangeListener {
    public final WSEpiDetails.EpisodeAdapter holder;
    // A card of the series screen; null for the episode screen's season button.
    public final SeriesDetails.SeriesAdapter seriesAdapter;
    public final SeriesDetails.SeriesViewHolder seriesHolder;

    public SeriesFocusListener(WSEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
        this.seriesAdapter = null;
        this.seriesHolder = null;
    }

    public SeriesFocusListener(SeriesDetails.SeriesAdapter seriesAdapter, SeriesDetails.SeriesViewHolder seriesHolder) {
        this.holder = null;
        this.seriesAdapter = seriesAdapter;
        this.seriesHolder = seriesHolder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (seriesAdapter != null) {
            // The focused card is the one the centre key clicks, and the grid's keys move on from it.
            if (hasFocus) {
                seriesAdapter.activity.clickTarget = v;
                seriesAdapter.activity.searchActive = true;
                seriesAdapter.activity.focusIndex = seriesHolder.getAdapterPosition();
            }
            seriesHolder.cardView.setSelected(hasFocus);
            return;
        }
        if (hasFocus) {
            this.holder.activity.defaultClickTarget = v;
            ArrayList<String> arrayList = this.holder.activity.selectedSeasons;
            // the spinner adapter is built but never attached
            new ArrayAdapter<>(this.holder.activity, R.layout.custom_spinner_item, R.id.spinnerInfo, arrayList.toArray(new String[arrayList.size()]));
            this.holder.activity.seasonLabel.setOnClickListener(new ViewClickHandler(SeriesFocusListener.this, 4));
        }
    }
}
