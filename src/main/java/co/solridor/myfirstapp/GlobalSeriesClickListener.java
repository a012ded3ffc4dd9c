/*
 * Routes a click on a series card in the fourth-source row. The card in the first layout slot
 * opens Global1SeriesActivity for the whole fourth source; any other card opens EpiDetails for its
 * own series.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class GlobalSeriesClickListener implements View.OnClickListener {

    public final Global4SeriesActivity.FourthSourceAdapter activityHolder;
    public final Global4SeriesActivity.FourthSourceViewHolder adapterHolder;
    public final SeriesMetadata series;

    public GlobalSeriesClickListener(Global4SeriesActivity.FourthSourceAdapter activityHolder, Global4SeriesActivity.FourthSourceViewHolder adapterHolder, SeriesMetadata series) {
        this.activityHolder = activityHolder;
        this.adapterHolder = adapterHolder;
        this.series = series;
    }

    @Override
    public void onClick(View view) {
        try {
            // Reads the holder's current layout position rather than an index stored at bind time,
            // so the slot check follows the card after the list shifts.
            if (adapterHolder.getLayoutPosition() == 0) {
                Intent Sintent = new Intent(view.getContext(), Global1SeriesActivity.class);
                Sintent.putExtra("main_source_name", activityHolder.activity.mainSourceName);
                Sintent.putExtra("source_name", activityHolder.activity.source4Name);
                Sintent.putExtra("source", activityHolder.activity.source4);
                view.getContext().startActivity(Sintent);
            } else {
                Intent Sintent = new Intent(view.getContext(), EpiDetails.class);
                Sintent.putExtra("series", series);
                view.getContext().startActivity(Sintent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
