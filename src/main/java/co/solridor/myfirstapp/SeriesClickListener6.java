/*
 * Click listener for an item in Global4SeriesActivity's first source row. The item at layout
 * position 0 opens Global1SeriesActivity with the activity's main source name, source name and
 * source, showing the whole listing. Any other item opens EpiDetails for the bound SeriesMetadata,
 * passed under the "series" extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesClickListener6 implements View.OnClickListener {
    public final Global4SeriesActivity.FirstSourceAdapter adapter;
    public final Global4SeriesActivity.FirstSourceViewHolder holder;
    public final SeriesMetadata series;

    public SeriesClickListener6(Global4SeriesActivity.FirstSourceAdapter adapter, Global4SeriesActivity.FirstSourceViewHolder holder, SeriesMetadata series) {
        this.adapter = adapter;
        this.holder = holder;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The position is read when the click happens, so after items move the check follows
            // the row's current place, not its bind-time index.
            if (holder.getLayoutPosition() == 0) {
                Intent intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", adapter.activity.mainSourceName);
                intent.putExtra("source_name", adapter.activity.source1Name);
                // The same three extra keys as the movie listing click, so both listing screens
                // receive the source the same way.
                intent.putExtra("source", adapter.activity.source1);

                v.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(v.getContext(), EpiDetails.class);
                // Only the series object is passed. EpiDetails gets no source names from this
                // path.
                intent.putExtra("series", series);

                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
