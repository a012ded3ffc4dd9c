package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/** A tap on a series of the series screen opens its episodes. */
public final class SeriesClickListener implements View.OnClickListener {
    public final SeriesDetails.SeriesAdapter adapter;
    public final int position;
    public final SeriesMetadata series;

    public SeriesClickListener(SeriesDetails.SeriesAdapter adapter, int position, SeriesMetadata series) {
        this.adapter = adapter;
        this.position = position;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), EpiDetails.class);
        intent.putExtra("series", series);
        v.getContext().startActivity(intent);
    }
}
