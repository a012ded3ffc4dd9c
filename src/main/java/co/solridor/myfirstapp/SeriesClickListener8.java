/*
 * Opens the details screen for one series. Sources "chaishorts", "kukutv" and "Shorts", matched
 * without regard to case, go to ShortsInfoActivity. Every other source goes to EpiDetails, and
 * both screens receive the series as the "series" extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class SeriesClickListener8 implements View.OnClickListener {

    public final SeriesMetadata series;

    public SeriesClickListener8(SeriesMetadata series) {
        this.series = series;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent;

            if (series.getSource().equalsIgnoreCase("chaishorts")
                    || series.getSource().equalsIgnoreCase("kukutv")
                    || series.getSource().equalsIgnoreCase("Shorts")) {

                intent = new Intent(view.getContext(), ShortsInfoActivity.class);
                intent.putExtra("series", series);
                view.getContext().startActivity(intent);

            } else {

                intent = new Intent(view.getContext(), EpiDetails.class);
                intent.putExtra("series", series);
                view.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException is only printed. Other exceptions, such as one from a
            // null source, are not caught here.
            e.printStackTrace();
        }
    }
}
