/*
 * Handles clicks on the second source series row of Global4SeriesActivity. The item in the first
 * layout slot opens Global1SeriesActivity for the whole source, passing mainSourceName,
 * source2Name and source2, and any other item opens EpiDetails with the SeriesMetadata captured
 * when the listener was built.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesItemClickListener implements View.OnClickListener {
    public final SeriesMetadata series;
    public final Global4SeriesActivity.SecondSourceAdapter parentHolder;
    public final Global4SeriesActivity.SecondSourceViewHolder holder;

    public SeriesItemClickListener(
            Global4SeriesActivity.SecondSourceAdapter parentHolder,
            Global4SeriesActivity.SecondSourceViewHolder holder,
            SeriesMetadata series
    ) {
        this.parentHolder = parentHolder;
        this.holder = holder;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Decided by the live layout position, so the first slot opens the source listing
            // whichever series was bound to the listener.
            if (holder.getLayoutPosition() == 0) {
                Intent i = new Intent(view.getContext(), Global1SeriesActivity.class);
                i.putExtra("main_source_name", parentHolder.activity.mainSourceName);
                i.putExtra("source_name", parentHolder.activity.source2Name);
                i.putExtra("source", parentHolder.activity.source2);
                view.getContext().startActivity(i);
            } else {
                Intent intent = new Intent(view.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
