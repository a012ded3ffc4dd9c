/*
 * Handles clicks on second-row cards. The card at layout position 0 opens a listing screen for the
 * activity's second source, passing the main source name, the second source's name and its source
 * value. Any other card opens episode details for the series bound to it.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class Global5SeriesClickListener2 implements View.OnClickListener {
    public final Global5SeriesActivity.SecondRowAdapter owner;
    public final Global5SeriesActivity.SecondRowViewHolder holder;
    public final SeriesMetadata series;

    public Global5SeriesClickListener2(Global5SeriesActivity.SecondRowAdapter owner, Global5SeriesActivity.SecondRowViewHolder holder, SeriesMetadata series) {
        this.owner = owner;
        this.holder = holder;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {

        Global5SeriesActivity.SecondRowAdapter owner = this.owner;

        try {
            // The position is read from the holder when clicked, not stored at bind time, so it
            // reflects the card's current place in the list.
            if (holder.getLayoutPosition() == 0) {

                Intent intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", owner.activity.mainSourceName);
                intent.putExtra("source_name", owner.activity.source2Name);
                // All three extras are read from the activity when clicked, so they carry its
                // current values rather than those at bind time.
                intent.putExtra("source", owner.activity.source2);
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
