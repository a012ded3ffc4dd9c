/*
 * Click handler for a series row. It picks the episode screen from the source of filteredSeries at
 * this position, matched case-insensitively, and starts it with this listener's series as the
 * "series" extra. HollyHub opens HHEpiDetails, 1derLand opens WLEpiDetails, Hotstar or JioStar
 * opens HSEpiDetails, WebSeries opens WSEpiDetails, Zee5 opens Z5SEpiDetails, and Popcorn or any
 * other source opens EpiDetails.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class SeriesClickListener2
        implements
        View.OnClickListener
{
    public final SeriesDetails.SeriesAdapter holder;
    public final int position;
    public final SeriesMetadata series;

    public SeriesClickListener2(SeriesDetails.SeriesAdapter holder, int position, SeriesMetadata series)
    {
        this.holder = holder;
        this.position = position;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        SeriesDetails.SeriesAdapter holder = this.holder;
        Intent intent;

        try {
            if (holder.details.filteredSeries.get(position).getSource().equalsIgnoreCase("HollyHub")) {
                intent = new Intent(view.getContext(), HHEpiDetails.class);
            } else if (holder.details.filteredSeries.get(position).getSource().equalsIgnoreCase("1derLand")) {
                intent = new Intent(view.getContext(), WLEpiDetails.class);
            } else if (!holder.details.filteredSeries.get(position).getSource().equalsIgnoreCase("Hotstar") && !holder.details.filteredSeries.get(position).getSource().equalsIgnoreCase("JioStar")) {
                if (holder.details.filteredSeries.get(position).getSource().equalsIgnoreCase("WebSeries")) {
                    intent = new Intent(view.getContext(), WSEpiDetails.class);
                } else if (holder.details.filteredSeries.get(position).getSource().equalsIgnoreCase("Zee5")) {
                    intent = new Intent(view.getContext(), Z5SEpiDetails.class);
                } else if (holder.details.filteredSeries.get(position).getSource().equalsIgnoreCase("Popcorn")) {
                    intent = new Intent(view.getContext(), EpiDetails.class);
                } else {
                    // Unknown sources get the same EpiDetails screen as Popcorn.
                    intent = new Intent(view.getContext(), EpiDetails.class);
                }
            } else {
                intent = new Intent(view.getContext(), HSEpiDetails.class);
            }

            // The screen choice uses filteredSeries at the position, while the extra is the series
            // captured when the listener was built.
            intent.putExtra("series", this.series);
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            // A position past the end of filteredSeries, for example after the list shrank, is
            // caught and no screen opens.
            e.printStackTrace();
        }

    }
}
