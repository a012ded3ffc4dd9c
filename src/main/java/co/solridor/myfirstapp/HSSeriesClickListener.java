package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Click listener for a slider card: opens the episode list of its series.
 */
public final class HSSeriesClickListener implements View.OnClickListener {
    public final SeriesMetadata series;

    public HSSeriesClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), HSEpiDetails.class);
        intent.putExtra("series", series);
        view.getContext().startActivity(intent);
    }
}
