/*
 * Routes a click on a card in JSActivity's bottom row. The card at layout position 0 opens
 * SeriesDetails with a fixed source name and type. Every other card opens HSEpiDetails carrying
 * its SeriesMetadata.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class JsClickListener implements View.OnClickListener {
    public final JSActivity.BottomViewHolder item;
    public final SeriesMetadata series;

    public JsClickListener(JSActivity.BottomViewHolder item, SeriesMetadata series) {
        this.item = item;
        this.series = series;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = null;
            // The position is read when the click happens, so it follows the holder's current
            // place in the list.
            if (item.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "JioStar");
                intent.putExtra("SourceType", "shows");
                v.getContext().startActivity(intent);
            } else {
                intent = new Intent(v.getContext(), HSEpiDetails.class);
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException is only logged, and no screen is opened.
            e.printStackTrace();
        }
    }
}
