/*
 * Opens ShortsInfoActivity for series whose source is chaishorts, kukutv or Shorts, and EpiDetails
 * for any other source. Both screens receive the series as the "series" extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class ShortsRouteClickListener implements View.OnClickListener {

    public final SeriesMetadata series;

    public ShortsRouteClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {

            Intent intent;

            // The match ignores case, so "SHORTS" or "KukuTV" also take this branch.
            if (series.getSource().equalsIgnoreCase("chaishorts")
                    || series.getSource().equalsIgnoreCase("kukutv")
                    || series.getSource().equalsIgnoreCase("Shorts")) {

                intent = new Intent(v.getContext(), ShortsInfoActivity.class);
                intent.putExtra("series", series);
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
