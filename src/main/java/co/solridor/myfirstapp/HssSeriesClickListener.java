/*
 * Opens a screen when a series card is clicked: the card at layout position 0 opens SeriesDetails
 * with fixed source name and type extras, and every other card opens HSEpiDetails with its bound
 * series. An IndexOutOfBoundsException is logged and the click ends.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Click listener for a series card: the first card opens the series
 * overview, the others open the episode list of their series.
 */
public final class HssSeriesClickListener implements View.OnClickListener
{
    public final HSSActivity.SeriesViewHolder itemHolder;
    public final SeriesMetadata series;

    public HssSeriesClickListener
    (
        HSSActivity.SeriesViewHolder itemHolder,
        SeriesMetadata series
    )
    {
        this.itemHolder = itemHolder;
        this.series = series;
    }

    @Override
    public final void onClick(View view)
    {
        try
         {
            Intent intent;
            Context context;

            if(itemHolder.getLayoutPosition() == 0)
            {
                intent = new Intent(view.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "Hotstar");
                intent.putExtra("SourceType", "disney");
                context = view.getContext();
            }
            else
            {
                intent = new Intent(view.getContext(), HSEpiDetails.class);
                intent.putExtra("series", series);
                context = view.getContext();
            }

            // Each branch fills both intent and context, so this single startActivity serves both
            // cases.
            context.startActivity(intent);

         } catch(IndexOutOfBoundsException ex) {
            ex.printStackTrace();
         }
    }
}
