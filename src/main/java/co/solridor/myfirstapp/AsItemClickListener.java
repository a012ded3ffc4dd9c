/*
 * Routes a click on a card in an ASActivity row. The card at layout position 0 opens SeriesDetails
 * with a fixed source name and type. Every other card opens EpiDetails carrying its
 * SeriesMetadata.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class AsItemClickListener implements View.OnClickListener {
    public final ASActivity.CardHolder item;
    public final SeriesMetadata series;

    public AsItemClickListener(ASActivity.CardHolder item, SeriesMetadata series) {
        this.item = item;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = null;
            // The position is read when the click happens, not when the card was bound, so it
            // reflects where the holder sits in the list now.
            if (item.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "Aha");
                intent.putExtra("SourceType", "serials");
                v.getContext().startActivity(intent);
            } else {
                intent = new Intent(v.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException is only logged, and the click then does nothing.
            e.printStackTrace();
        }
    }
}
