/*
 * Routes a tap on a second-list series row to a details screen. The series is fixed when the
 * listener is built, while the row's position is read at tap time. Only IndexOutOfBoundsException
 * is caught; it is printed and the tap is dropped.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


/**
 * When holder.getLayoutPosition() is 0, this opens SeriesDetails with fixed source extras. Otherwise it opens
 * EpiDetails for the series bound to the row.
 */
public final class SNSItemClickListener implements View.OnClickListener {

    public final SNSActivity.SecondSeriesViewHolder holder;

    public final SeriesMetadata series;

    public SNSItemClickListener(SNSActivity.SecondSeriesViewHolder holder, SeriesMetadata series) {
        this.holder = holder;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent;
            // Layout position is read on each tap. Whichever row is laid out first opens
            // SeriesDetails, even if a series was bound to it.
            if (holder.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "SunNxt");
                intent.putExtra("SourceType", "shows");
                v.getContext().startActivity(intent);
            } else {
                intent = new Intent(v.getContext(), EpiDetails.class);
                // putExtra with SeriesMetadata compiles only because that type is Serializable or
                // Parcelable.
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
