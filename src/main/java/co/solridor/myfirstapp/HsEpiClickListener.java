/*
 * Click handler that opens HSEpiDetails for the series given at construction, passed as the
 * "series" extra. An IndexOutOfBoundsException during the launch is caught and only logged.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class HsEpiClickListener implements View.OnClickListener {
    public final SeriesMetadata series;

    public HsEpiClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(view.getContext(), HSEpiDetails.class);
            intent.putExtra("series", series);
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
