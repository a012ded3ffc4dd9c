/*
 * Click handler for the third row of Global5SeriesActivity. The item at layout position 0 opens
 * Global1SeriesActivity for source 3, and any other item opens EpiDetails with its own
 * SeriesMetadata.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class Global5ItemClickListener implements View.OnClickListener {
    public final Global5SeriesActivity.ThirdRowAdapter holder;
    public final Global5SeriesActivity.ThirdRowViewHolder state;
    public final SeriesMetadata item;
    public Global5ItemClickListener(Global5SeriesActivity.ThirdRowAdapter h, Global5SeriesActivity.ThirdRowViewHolder s, SeriesMetadata i) {
        holder = h; state = s; item = i;
    }

    @Override
    public final void onClick(View view) {
        final Global5SeriesActivity.ThirdRowAdapter holder = this.holder;
        try{
        // The first item opens the full series list
        if (state.getLayoutPosition() == 0) {
            Intent intent = new Intent(view.getContext(), Global1SeriesActivity.class);
            intent.putExtra("main_source_name", holder.activity.mainSourceName);
            // Same keys as Global3ItemClickListener, but filled from source3Name and source3, so
            // one target activity serves both rows.
            intent.putExtra("source_name", holder.activity.source3Name);
            intent.putExtra("source", holder.activity.source3);
            view.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(view.getContext(), EpiDetails.class);
            // Sends the item bound at construction, not one looked up by the current position.
            intent.putExtra("series", item);
            view.getContext().startActivity(intent);
        }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
}
