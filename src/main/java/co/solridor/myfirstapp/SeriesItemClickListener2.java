/*
 * Handles clicks on the first-source series row. Slot 0 opens Global1SeriesActivity for the whole
 * first source; series whose source is chaishorts, kukutv or Shorts open ShortsInfoActivity; all
 * others open EpiDetails.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesItemClickListener2 implements View.OnClickListener {

    public final Global2SeriesActivity.FirstSourceAdapter activityHolder;
    public final Global2SeriesActivity.FirstSourceViewHolder adapterHolder;
    public final SeriesMetadata series;

    public SeriesItemClickListener2(Global2SeriesActivity.FirstSourceAdapter activityHolder, Global2SeriesActivity.FirstSourceViewHolder adapterHolder, SeriesMetadata series) {
        this.activityHolder = activityHolder;
        this.adapterHolder = adapterHolder;
        this.series = series;
    }

    @Override
    public void onClick(View view) {
        try {
            // The slot check runs first, so the source of the first card is never examined.
            if (adapterHolder.getLayoutPosition() == 0) {
                Intent Sintent = new Intent(view.getContext(), Global1SeriesActivity.class);
                Sintent.putExtra("main_source_name", activityHolder.activity.mainSourceName);
                Sintent.putExtra("source_name", activityHolder.activity.source1Name);
                Sintent.putExtra("source", activityHolder.activity.source1);
                view.getContext().startActivity(Sintent);
            } else if (series.getSource().equalsIgnoreCase("chaishorts") || series.getSource().equalsIgnoreCase("kukutv") || series.getSource().equalsIgnoreCase("Shorts")) {
                Intent Gintent = new Intent(view.getContext(), ShortsInfoActivity.class);
                Gintent.putExtra("series", series);
                view.getContext().startActivity(Gintent);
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
