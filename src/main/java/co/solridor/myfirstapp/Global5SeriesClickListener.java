/*
 * Handles clicks on a card in the first row. At layout position 0 it opens Global1SeriesActivity
 * for the first source, with the activity's main source name, source name and source as extras.
 * Any other position opens EpiDetails with the stored SeriesMetadata under the key series. Index
 * errors are only printed.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class Global5SeriesClickListener implements View.OnClickListener {
    public final Global5SeriesActivity.FirstRowAdapter holder;
    public final Global5SeriesActivity.FirstRowViewHolder adapter;
    public final SeriesMetadata series;

    public Global5SeriesClickListener(Global5SeriesActivity.FirstRowAdapter holder, Global5SeriesActivity.FirstRowViewHolder adapter, SeriesMetadata series) {
        this.holder = holder;
        this.adapter = adapter;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        Global5SeriesActivity.FirstRowAdapter owner = holder;
        try {
            // The branch depends on the holder's current layout position, not on the bound series,
            // so position 0 always opens the source listing.
            if (adapter.getLayoutPosition() == 0) {
                Intent intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", owner.activity.mainSourceName);
                intent.putExtra("source_name", owner.activity.source1Name);
                intent.putExtra("source", owner.activity.source1);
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
