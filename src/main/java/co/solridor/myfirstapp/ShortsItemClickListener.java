/*
 * Handles taps on the second source list of the shorts screen. The first item opens
 * Global1SeriesActivity with the screen's main source name, source name and source. Any other item
 * opens ShortsInfoActivity when its source matches one of three names ignoring case, and
 * EpiDetails otherwise. Any exception is printed and swallowed.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class ShortsItemClickListener implements View.OnClickListener {

    public final Global3ShortsActivity.Source2Adapter adapter;

    public final Global3ShortsActivity.Source2ViewHolder holder;

    public ShortsItemClickListener(Global3ShortsActivity.Source2Adapter adapter, Global3ShortsActivity.Source2ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Global3ShortsActivity.Source2Adapter adapter = this.adapter;
        int pos;
        try {
            // The position is read at tap time. A value of -1 means the holder no longer maps to
            // an adapter item, so the tap is ignored.
            pos = holder.getAdapterPosition();
            if (pos == -1) {
                return;
            }
            // displayItems is indexed by adapter position, so it must hold the same items in the
            // same order as the adapter shows.
            SeriesMetadata item = adapter.displayItems.get(pos);

            if (pos == 0) {
                // First item opens Global1SeriesActivity
                Intent intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", adapter.outer.mainSourceName);
                intent.putExtra("source_name", adapter.outer.source2Name);
                intent.putExtra("source", adapter.outer.source2);
                v.getContext().startActivity(intent);
            } else {
                // Other items open a details screen chosen by source
                if (item.getSource() != null && (
                        item.getSource().equalsIgnoreCase("chaishorts")
                                || item.getSource().equalsIgnoreCase("kukutv")
                                || item.getSource().equalsIgnoreCase("Shorts")
                )) {
                    Intent intent = new Intent(v.getContext(), ShortsInfoActivity.class);
                    intent.putExtra("series", item);
                    v.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), EpiDetails.class);
                    intent.putExtra("series", item);
                    v.getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
