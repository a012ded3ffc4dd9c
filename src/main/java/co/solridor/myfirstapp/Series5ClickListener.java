/*
 * Routes a click on a card in Global5SeriesActivity's fifth row. The card at layout position 0
 * opens Global1SeriesActivity for the fifth source. It passes the main source name, the source
 * name and the source value, all read from the activity when clicked. Every other card opens
 * EpiDetails with its SeriesMetadata.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class Series5ClickListener implements View.OnClickListener {
    public final Global5SeriesActivity.FifthRowAdapter parent;
    public final Global5SeriesActivity.FifthRowViewHolder item;
    public final SeriesMetadata series;

    public Series5ClickListener(Global5SeriesActivity.FifthRowAdapter parent, Global5SeriesActivity.FifthRowViewHolder item, SeriesMetadata series) {
        this.parent = parent;
        this.item = item;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = null;
            // The layout position is taken when the click happens, so it follows the holder's
            // current place in the list.
            if (item.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", parent.activity.mainSourceName);
                intent.putExtra("source_name", parent.activity.source5Name);
                intent.putExtra("source", parent.activity.source5);
                v.getContext().startActivity(intent);
            } else {
                intent = new Intent(v.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException is logged, and the click opens nothing.
            e.printStackTrace();
        }
    }
}
