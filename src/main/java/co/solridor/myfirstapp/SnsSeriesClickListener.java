/*
 * Click handler for a series card in SNSActivity that chooses the screen by the card's current
 * layout position, not by the series it holds.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class SnsSeriesClickListener implements View.OnClickListener {
    public final SNSActivity.SeriesHomeViewHolder holder;
    public final SeriesMetadata series;

    public SnsSeriesClickListener(SNSActivity.SeriesHomeViewHolder vh, SeriesMetadata series) {
        holder = vh;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent;
            // Position 0 opens SeriesDetails with fixed SunNxt "events" extras and ignores this
            // series. Any other position opens EpiDetails with the series as the "series" extra.
            if (holder.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "SunNxt");
                intent.putExtra("SourceType", "events");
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
