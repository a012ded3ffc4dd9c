/*
 * Chooses a target activity by the holder's layout position at click time. Position 0 opens
 * SeriesDetails with fixed source name and type extras. Any other position opens HSEpiDetails with
 * the series object. Both paths start the activity from the clicked view's context.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Opens the series listing or the episode details for an HSS item.
 */
public final class HssItemClickListener implements View.OnClickListener {

    public final HSSActivity.CarouselViewHolder holder;
    /**
     * Used only by the non-zero branch; the position-0 item ignores it.
     */
    public final SeriesMetadata series;

    public HssItemClickListener(
            HSSActivity.CarouselViewHolder holder,
            SeriesMetadata series
    ) {
        this.holder = holder;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent;
            Context context;

            // First item opens the Hotstar serials listing
            if (holder.getLayoutPosition() == 0) {
                // The two string extras are constants, so this item's target never depends on the
                // series it was bound with.
                intent = new Intent(v.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "Hotstar");
                intent.putExtra("SourceType", "serials");
                context = v.getContext();
            }
            // Open episode details for the selected series
            else {
                intent = new Intent(v.getContext(), HSEpiDetails.class);
                intent.putExtra("series", series);
                context = v.getContext();
            }
            // Both branches assign context to v.getContext(), so one startActivity call serves
            // both. Only IndexOutOfBoundsException is caught.
            context.startActivity(intent);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
