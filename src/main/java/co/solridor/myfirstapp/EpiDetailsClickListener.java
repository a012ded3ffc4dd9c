/*
 * Opens the episode details screen when a view is clicked, handing over the series captured at
 * construction as the "series" extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class EpiDetailsClickListener implements View.OnClickListener {
    private final SeriesMetadata series;

    public EpiDetailsClickListener(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        try {

            intent = new Intent(v.getContext(), EpiDetails.class);
            // For this call to compile, the SeriesMetadata type must fit one of the putExtra
            // overloads, such as Serializable or Parcelable.
            intent.putExtra("series", series);

            v.getContext().startActivity(intent);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
