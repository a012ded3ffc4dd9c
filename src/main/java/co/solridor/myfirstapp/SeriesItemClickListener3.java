/*
 * Click handler for the second-source row, which picks one of three screens. Layout position 0
 * opens Global1SeriesActivity with the activity's main source name, source2 name and source2. A
 * series whose source matches one of three names opens ShortsInfoActivity, and any other series
 * opens EpiDetails. The series travels as the "series" extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesItemClickListener3 implements View.OnClickListener {
    public final Global2SeriesActivity.SecondSourceAdapter activityHolder;
    public final Global2SeriesActivity.SecondSourceViewHolder episodeHolder;
    public final SeriesMetadata series;

    public SeriesItemClickListener3(Global2SeriesActivity.SecondSourceAdapter holder, Global2SeriesActivity.SecondSourceViewHolder listener, SeriesMetadata series) {
        this.activityHolder = holder;
        this.episodeHolder = listener;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (episodeHolder.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", this.activityHolder.activity.mainSourceName);
                intent.putExtra("source_name", this.activityHolder.activity.source2Name);
                intent.putExtra("source", this.activityHolder.activity.source2);
                view.getContext().startActivity(intent);
            } else if (series.getSource().equalsIgnoreCase("chaishorts") || series.getSource().equalsIgnoreCase("kukutv") || series.getSource().equalsIgnoreCase("Shorts")) {
                Intent intent2 = new Intent(view.getContext(), ShortsInfoActivity.class);
                intent2.putExtra("series", series);
                view.getContext().startActivity(intent2);
            } else {
                Intent intent3 = new Intent(view.getContext(), EpiDetails.class);
                intent3.putExtra("series", series);
                view.getContext().startActivity(intent3);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
