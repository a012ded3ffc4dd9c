package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * A slider page opens the episode list of its series.
 */
public final class SliderClickListener implements View.OnClickListener {
    public final SeriesMetadata series;

    public SliderClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), EpiDetails.class);
        intent.putExtra("series", series);
        view.getContext().startActivity(intent);
    }
}
