/*
 * Sends a click on a first-row series card to one of three screens. Position 0 opens the series
 * listing for the activity's first source, passing the main source name, source name and source as
 * extras. For any other card the series' own source field decides: three short-form source names
 * go to the shorts info screen, and everything else goes to episode details. In both of those
 * cases the bound SeriesMetadata travels as the "series" extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class Global2ShortsClickListener implements View.OnClickListener {
    public final Global2ShortsActivity.FirstRowAdapter holder;
    public final Global2ShortsActivity.FirstRowViewHolder state;
    public final SeriesMetadata series;

    public Global2ShortsClickListener(Global2ShortsActivity.FirstRowAdapter firstRowAdapter, Global2ShortsActivity.FirstRowViewHolder firstRowViewHolder, SeriesMetadata seriesMetadata) {
        this.holder = firstRowAdapter;
        this.state = firstRowViewHolder;
        this.series = seriesMetadata;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Global2ShortsActivity.FirstRowAdapter firstRowAdapter = this.holder;
        SeriesMetadata seriesMetadata = this.series;
        try {
            // Layout position is read at click time, so it reflects where the card sits now rather
            // than where it was when bound.
            if (this.state.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", firstRowAdapter.activity.mainSourceName);
                intent.putExtra("source_name", firstRowAdapter.activity.source1Name);
                intent.putExtra("source", firstRowAdapter.activity.source1);
                view.getContext().startActivity(intent);
                return;
            }
            // The names are compared case-insensitively, so for example "SHORTS" matches the third
            // check as well.
            if (seriesMetadata.getSource().equalsIgnoreCase("chaishorts") || seriesMetadata.getSource().equalsIgnoreCase("kukutv") || seriesMetadata.getSource().equalsIgnoreCase("Shorts")) {
                Intent intent2 = new Intent(view.getContext(), ShortsInfoActivity.class);
                intent2.putExtra("series", seriesMetadata);
                view.getContext().startActivity(intent2);
                return;
            }
            // Any source not matched above, including an empty string, falls through to the
            // episode details screen.
            Intent intent3 = new Intent(view.getContext(), EpiDetails.class);
            intent3.putExtra("series", seriesMetadata);
            view.getContext().startActivity(intent3);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
