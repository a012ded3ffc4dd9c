/*
 * Opens the EpiDetails screen for one series when the view is clicked, sending the series along as
 * an intent extra under the key "series".
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class EpisodeClickListener implements View.OnClickListener {

    public final SeriesMetadata series;

    public EpisodeClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        // Only IndexOutOfBoundsException is caught and printed; any other exception from building
        // or starting the intent still propagates.
        try {
            Intent detailsIntent = new Intent(view.getContext(), EpiDetails.class);
            detailsIntent.putExtra("series", series);
            view.getContext().startActivity(detailsIntent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
