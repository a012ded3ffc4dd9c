/*
 * Click listener that opens EpiDetails for one series. It passes the SeriesMetadata as the
 * "series" extra and starts the activity from the clicked view's context.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesClickListener9 implements View.OnClickListener {
    public final SeriesMetadata series;

    public SeriesClickListener9(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent i = new Intent(v.getContext(), EpiDetails.class);
            i.putExtra("series", series);
            v.getContext().startActivity(i);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
