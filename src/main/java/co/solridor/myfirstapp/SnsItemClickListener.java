/*
 * Click on an SNS series card. The card at layout position 0 opens SeriesDetails with a fixed
 * source name and type. Any other card opens EpiDetails for the series bound at construction.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SnsItemClickListener implements View.OnClickListener {
    public final SNSActivity.SeriesViewHolder holder;
    public final SeriesMetadata series;

    public SnsItemClickListener(SNSActivity.SeriesViewHolder holder, SeriesMetadata series) {
        this.holder = holder;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {
            // Routing uses the position as currently laid out, but what EpiDetails shows comes
            // from the series field, not from this position.
            if (holder.getLayoutPosition() == 0) {
                Intent intent = new Intent(v.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "SunNxt");
                intent.putExtra("SourceType", "serials");
                v.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(v.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
