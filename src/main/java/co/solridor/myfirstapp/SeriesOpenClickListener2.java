/*
 * Starts one of two screens when a series card is clicked, reading the card's position at the
 * moment of the click.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Routes a tapped series card. When item.getLayoutPosition() is 0 it opens the RFlix Hindi series screen; any
 * other value opens this series in EpiDetails.
 */
public final class SeriesOpenClickListener2 implements View.OnClickListener {

    public final RFSActivity.HindiCardHolder item;
    public final SeriesMetadata series;

    public SeriesOpenClickListener2(RFSActivity.HindiCardHolder item, SeriesMetadata series) {
        this.item = item;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent;
            if (item.getLayoutPosition() == 0) {
                intent = new Intent(v.getContext(), SeriesDetails.class);
                // This path passes only fixed source name and type strings to SeriesDetails; the
                // clicked series itself is not sent.
                intent.putExtra("SourceName", "RFlix");
                intent.putExtra("SourceType", "Hindi");
                v.getContext().startActivity(intent);
            } else {
                intent = new Intent(v.getContext(), EpiDetails.class);
                // EpiDetails receives the whole SeriesMetadata as the "series" extra, which
                // putExtra accepts only for a Serializable or Parcelable type.
                intent.putExtra("series", series);
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

        }
    }
}
