/*
 * Opens EpiDetails for the series given at construction, passing it as the "series" extra. Any
 * IndexOutOfBoundsException from the launch is only logged.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesClickListener11 implements View.OnClickListener {
    public final SeriesMetadata series;

    public SeriesClickListener11(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), EpiDetails.class);
            intent.putExtra("series", series);
            v.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
