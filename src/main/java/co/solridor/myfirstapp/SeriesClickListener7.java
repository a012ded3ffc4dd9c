/*
 * Opens Z5SEpiDetails for the clicked row, passing the SeriesMetadata captured at bind time as the
 * "series" extra; an IndexOutOfBoundsException during this is caught and only logged.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesClickListener7 implements View.OnClickListener {
    public final SeriesMetadata series;

    public SeriesClickListener7(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(view.getContext(), Z5SEpiDetails.class);
            intent.putExtra("series", series);
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
