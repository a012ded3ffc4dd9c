/*
 * Click handler for the first source list of Global3SeriesActivity. The item at layout position 0
 * opens Global1SeriesActivity for source 1, and any other item opens EpiDetails with its own
 * SeriesMetadata.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class Global3ItemClickListener implements View.OnClickListener {
    public final Global3SeriesActivity.FirstSourceAdapter holder;
    public final Global3SeriesActivity.FirstSourceViewHolder state;
    public final SeriesMetadata item;
    public Global3ItemClickListener(Global3SeriesActivity.FirstSourceAdapter h, Global3SeriesActivity.FirstSourceViewHolder s, SeriesMetadata i) {
        holder = h; state = s; item = i;
    }

    @Override
    public final void onClick(View view) {
        final Global3SeriesActivity.FirstSourceAdapter holder = this.holder;
        try{
        // The first item opens the full series list
        if (state.getLayoutPosition() == 0) {
            Intent intent = new Intent(view.getContext(), Global1SeriesActivity.class);
            // Extras carry the activity's main source name and the name and value of source 1;
            // Global5ItemClickListener sends source 3 under the same keys.
            intent.putExtra("main_source_name", holder.activity.mainSourceName);
            intent.putExtra("source_name", holder.activity.source1Name);
            intent.putExtra("source", holder.activity.source1);
            view.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(view.getContext(), EpiDetails.class);
            // The item passed at construction travels under the key series; it is not looked up by
            // position at click time.
            intent.putExtra("series", item);
            view.getContext().startActivity(intent);
        }}catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
}
