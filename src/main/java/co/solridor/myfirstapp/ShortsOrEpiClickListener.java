/*
 * Click handler that routes a series to a details screen by its source. Short-form sources open
 * ShortsInfoActivity and everything else opens EpiDetails, both with the series as the "series"
 * extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class ShortsOrEpiClickListener implements View.OnClickListener{
    public final SeriesMetadata series;
    public ShortsOrEpiClickListener(SeriesMetadata series) {
        this.series = series;
    }


    @Override
    public final void onClick(View view) {
        SeriesMetadata ep = series;
        try {
            Intent intent;
            if (ep.getSource() != null) {
                // The match ignores case, so "KukuTV" goes to the shorts screen. A null source
                // falls through to EpiDetails, and any exception during the launch is only logged.
                if (ep.getSource().equalsIgnoreCase("chaishorts") || ep.getSource().equalsIgnoreCase("kukutv") || ep.getSource().equalsIgnoreCase("Shorts")) {
                    intent = new Intent(view.getContext(), ShortsInfoActivity.class);
                    intent.putExtra("series", ep);
                    view.getContext().startActivity(intent);
                    return;
                }
            }
            intent = new Intent(view.getContext(), EpiDetails.class);
            intent.putExtra("series", ep);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
