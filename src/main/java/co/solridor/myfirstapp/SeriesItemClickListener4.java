/*
 * Opens a detail screen when a series card in EWSActivity's fourth row is clicked. The card at
 * layout position 0 opens SeriesDetails with fixed source name and type extras and no series.
 * Every other card opens EpiDetails with its SeriesMetadata attached.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Click listener for series cards in EWSActivity.
 */
public final class SeriesItemClickListener4
        implements View.OnClickListener {

    public final SeriesMetadata series;
    public final EWSActivity.FourthRowHolder host;

    public SeriesItemClickListener4(
            EWSActivity.FourthRowHolder host,
            SeriesMetadata series) {

        this.host = host;
        this.series = series;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent;
            // SeriesDetails when c() returns 0, EpiDetails otherwise
            int column = host.getLayoutPosition();

            if (column == 0) {
                intent = new Intent(view.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "EtvWin");
                intent.putExtra("SourceType", "shows");
                view.getContext().startActivity(intent);
            } else {
                intent = new Intent(view.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
