/*
 * Click handler for a series card in ASActivity that opens one of two screens, chosen by the
 * card's current layout position rather than the series it holds.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class AsSeriesClickListener implements View.OnClickListener {
    public final ASActivity.SeriesHolder holder;
    public final SeriesMetadata series;

    public AsSeriesClickListener(ASActivity.SeriesHolder vh, SeriesMetadata series) {
        holder = vh;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent;
            // Position 0 is the source card, so it opens SeriesDetails with fixed source extras
            // and ignores this series. Any other position opens EpiDetails with the series object
            // as the "series" extra.
            if (holder.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "Aha");
                intent.putExtra("SourceType", "series");
                v.getContext().startActivity(intent);
            } else {
                intent = new Intent(v.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
