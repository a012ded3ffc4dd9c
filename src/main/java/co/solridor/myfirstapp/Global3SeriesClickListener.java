/*
 * Handles clicks on the second-source row. The item at layout position 0 opens the full listing
 * for that source in Global1SeriesActivity, and any other item opens episode details for its own
 * series. The main source name, the source name and the source object are read at click time from
 * the activity reached through the adapter.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class Global3SeriesClickListener implements View.OnClickListener {

    private final Global3SeriesActivity.SecondSourceViewHolder sourceHolder;
private final Global3SeriesActivity.SecondSourceAdapter seriesHolder;
    private final SeriesMetadata series;
    public Global3SeriesClickListener(Global3SeriesActivity.SecondSourceAdapter seriesHolder,Global3SeriesActivity.SecondSourceViewHolder sourceHolder, SeriesMetadata series) {
        this.seriesHolder = seriesHolder;
        this.sourceHolder = sourceHolder;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        try {
            // getLayoutPosition is read when the click happens, so the branch follows the item's
            // current place in the layout rather than where it was when the listener was created.
            if (sourceHolder.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", seriesHolder.activity.mainSourceName);
                intent.putExtra("source_name", seriesHolder.activity.source2Name);
                intent.putExtra("source",seriesHolder.activity.source2);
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
