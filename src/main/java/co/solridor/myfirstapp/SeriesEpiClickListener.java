/*
 * Opens the episode details screen for the series given at construction, passing it as the
 * "series" extra on each click.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesEpiClickListener implements View.OnClickListener {
    public final SeriesMetadata series;

    public SeriesEpiClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), EpiDetails.class);
            intent.putExtra("series", this.series);
            v.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
