/*
 * Handles clicks on the fourth row. The item at layout position 0 opens the full listing for the
 * fourth source in Global1SeriesActivity, and any other item opens episode details for the series
 * captured at construction. The source data is read from the activity through the adapter at click
 * time.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class Global5SeriesClickListener3 implements View.OnClickListener {

    private final Global5SeriesActivity.FourthRowViewHolder sourceHolder;
private final Global5SeriesActivity.FourthRowAdapter seriesHolder;
    private final SeriesMetadata series;
    public Global5SeriesClickListener3(Global5SeriesActivity.FourthRowAdapter seriesHolder,Global5SeriesActivity.FourthRowViewHolder sourceHolder, SeriesMetadata series) {
        this.seriesHolder = seriesHolder;
        this.sourceHolder = sourceHolder;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        try {
            // Position 0 acts as the entry for the whole fourth source, and the stored series is
            // not used on that path.
            if (sourceHolder.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", seriesHolder.activity.mainSourceName);
                intent.putExtra("source_name", seriesHolder.activity.source4Name);
                intent.putExtra("source",seriesHolder.activity.source4);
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
