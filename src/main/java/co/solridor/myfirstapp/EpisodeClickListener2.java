/*
 * Click handler that opens EpiDetails for one series, passing the SeriesMetadata it was built with
 * as an intent extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Row item click → open episode details
 */
public final class EpisodeClickListener2 implements View.OnClickListener {

    public final SeriesMetadata series;

    public EpisodeClickListener2(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), EpiDetails.class);
            // The whole object goes in under key "series", so SeriesMetadata must be Parcelable or
            // Serializable for this putExtra call to compile.
            intent.putExtra("series", series);
            v.getContext().startActivity(intent);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
