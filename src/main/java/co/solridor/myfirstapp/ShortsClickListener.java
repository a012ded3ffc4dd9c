/*
 * Click handler for the shorts source row. Adapter position 0 opens Global1SeriesActivity with the
 * activity's main source name, source name and source. Any other position opens ShortsInfoActivity
 * or EpiDetails for the series at that position, depending on the item's source.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class ShortsClickListener implements View.OnClickListener {
    public final Global3ShortsActivity.Source1Adapter adapter;
    public final Global3ShortsActivity.Source1ViewHolder holder;

    public ShortsClickListener(Global3ShortsActivity.Source1Adapter adapter, Global3ShortsActivity.Source1ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // getAdapterPosition returns -1 while the holder is unbound or an adapter update is
            // pending. In that case the click is ignored instead of reading a wrong index.
            int pos = holder.getAdapterPosition();
            if (pos == -1) return;
            SeriesMetadata series = adapter.displayItems.get(pos);
            
            if (pos == 0) {
                Intent intent1 = new Intent(v.getContext(), Global1SeriesActivity.class);
                intent1.putExtra("main_source_name", adapter.activity.mainSourceName);
                intent1.putExtra("source_name", adapter.activity.source1Name);
                intent1.putExtra("source", adapter.activity.source1);
                v.getContext().startActivity(intent1);
            } else {
                Intent intent1;
                // The comparison ignores case, so "KukuTV" or "shorts" also open
                // ShortsInfoActivity. A null source goes to EpiDetails.
                if (series.getSource() != null && (series.getSource().equalsIgnoreCase("chaishorts") || series.getSource().equalsIgnoreCase("kukutv") || series.getSource().equalsIgnoreCase("Shorts"))) {
                    intent1 = new Intent(v.getContext(), ShortsInfoActivity.class);
                    intent1.putExtra("series", series);
                    v.getContext().startActivity(intent1);
                } else {
                    intent1 = new Intent(v.getContext(), EpiDetails.class);
                    intent1.putExtra("series", series);
                    v.getContext().startActivity(intent1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
