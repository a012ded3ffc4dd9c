/*
 * Opens a screen when a series card is clicked: the card at layout position 0 opens SeriesDetails
 * with fixed source name and type extras, and every other card opens EpiDetails with its bound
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
public final class RfsSeriesClickListener2 implements View.OnClickListener
{
    public final RFSActivity.TeluguCardHolder itemHolder;
    public final SeriesMetadata series;

    public RfsSeriesClickListener2
    (
        RFSActivity.TeluguCardHolder itemHolder,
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
                intent.putExtra("SourceName", "RFlix");
                intent.putExtra("SourceType", "Telugu");
                context = view.getContext();
            }
            else
            {
                intent = new Intent(view.getContext(), EpiDetails.class);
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
