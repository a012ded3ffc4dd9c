/*
 * Handles a click on a series card. The card at layout position 0 opens the series listing with
 * fixed source name and source type extras. Any other card opens episode details for the series it
 * was bound with.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class RfsSeriesClickListener implements View.OnClickListener {
    public final RFSActivity.MalayalamCardHolder holder;
    public final SeriesMetadata series;

    public RfsSeriesClickListener(RFSActivity.MalayalamCardHolder malayalamCardHolder, SeriesMetadata seriesMetadata) {
        this.holder = malayalamCardHolder;
        this.series = seriesMetadata;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // Layout position is read at click time, so the first card on screen always opens the
            // listing regardless of the series it holds.
            if (this.holder.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "RFlix");
                intent.putExtra("SourceType", "Malayalam");
                view.getContext().startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(view.getContext(), EpiDetails.class);
            intent2.putExtra("series", this.series);
            view.getContext().startActivity(intent2);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
