/*
 * Handles clicks on the top row. Layout position 0 opens SeriesDetails with a fixed source name
 * and source type, and every other position opens HSEpiDetails for the series captured at
 * construction.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class JsSeriesClickListener implements View.OnClickListener {
    private final JSActivity.TopViewHolder sourceHolder;
    private final SeriesMetadata series;

    public JsSeriesClickListener(JSActivity.TopViewHolder sourceHolder, SeriesMetadata series) {
        this.sourceHolder = sourceHolder;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        try {
            if (sourceHolder.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), SeriesDetails.class);
                // These extras are string literals, not values taken from the activity, so the
                // first item always asks for the same source listing.
                intent.putExtra("SourceName", "JioStar");
                intent.putExtra("SourceType", "series");
                v.getContext().startActivity(intent);

            } else {

                intent = new Intent(v.getContext(), HSEpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);

            }

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
