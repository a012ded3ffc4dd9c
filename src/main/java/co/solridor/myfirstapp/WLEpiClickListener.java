package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


/**
 * Opens WLEpiDetails for the series captured when the listener was built, passing it as the
 * "series" extra. Only IndexOutOfBoundsException is caught; it is printed and the tap does
 * nothing.
 */
public final class WLEpiClickListener implements View.OnClickListener {

    public final SeriesMetadata series;

    public WLEpiClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), WLEpiDetails.class);
            intent.putExtra("series", series);
            v.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
