/*
 * Click handler for a card in Global4SeriesActivity's third-source row, chosen by the holder's
 * current adapter position.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class Global4ClickListener implements View.OnClickListener {
    public final Global4SeriesActivity.ThirdSourceAdapter parentAdapter;
    public final Global4SeriesActivity.ThirdSourceViewHolder holder;
    public final SeriesMetadata series;

    public Global4ClickListener(Global4SeriesActivity.ThirdSourceAdapter parentAdapter, Global4SeriesActivity.ThirdSourceViewHolder holder, SeriesMetadata series) {
        this.parentAdapter = parentAdapter;
        this.holder = holder;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {
            // Adapter position 0 opens Global1SeriesActivity with the activity's main source name
            // and third source. Any other position opens EpiDetails for the bound series.
            if (holder.getAdapterPosition() == 0) {
                Intent intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", parentAdapter.activity.mainSourceName);
                intent.putExtra("source_name", parentAdapter.activity.source3Name);
                intent.putExtra("source", parentAdapter.activity.source3);
                v.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(v.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException raised while building or starting the intent is only
            // printed, and the click does nothing more.
            e.printStackTrace();
        }
    }
}
