package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * A tap on a series of the series screen opens its episodes on the screen of its source (as the series grid does):
 * HollyHub, 1derLand, WebSeries, Zee5 and the shorts sources have their own, any other source opens EpiDetails.
 */
public final class SeriesClickListener implements View.OnClickListener {
    public final SeriesDetails.SeriesAdapter adapter;
    public final int position;
    public final SeriesMetadata series;

    public SeriesClickListener(SeriesDetails.SeriesAdapter adapter, int position, SeriesMetadata series) {
        this.adapter = adapter;
        this.position = position;
        this.series = series;
    }

    /** A series of HHSeriesDetails' grid. */
    public SeriesClickListener(SeriesMetadata series) {
        this(null, -1, series);
    }

    @Override
    public void onClick(View v) {
        String source = series.getSource();
        Class<?> screen;
        if (source.equalsIgnoreCase("HollyHub")) {
            screen = HHEpiDetails.class;
        } else if (source.equalsIgnoreCase("1derLand")) {
            screen = WLEpiDetails.class;
        } else if (source.equalsIgnoreCase("WebSeries")) {
            screen = WSEpiDetails.class;
        } else if (source.equalsIgnoreCase("Zee5")) {
            screen = Z5SEpiDetails.class;
        } else if (source.equalsIgnoreCase("chaishorts") || source.equalsIgnoreCase("kukutv") || source.equalsIgnoreCase("Shorts")) {
            screen = ShortsInfoActivity.class;
        } else {
            screen = EpiDetails.class;
        }
        Intent intent = new Intent(v.getContext(), screen);
        intent.putExtra("series", series);
        v.getContext().startActivity(intent);
    }
}
