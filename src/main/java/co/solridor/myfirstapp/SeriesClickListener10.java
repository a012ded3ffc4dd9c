package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Click handler for second-row series cards. It routes to the source list, the shorts info screen
 * or episode details.
 */
public final class SeriesClickListener10 implements View.OnClickListener {
    public final Global2ShortsActivity.SecondRowAdapter holder;
    public final Global2ShortsActivity.SecondRowViewHolder state;
    public final SeriesMetadata series;

    public SeriesClickListener10(Global2ShortsActivity.SecondRowAdapter secondRowAdapter, Global2ShortsActivity.SecondRowViewHolder secondRowViewHolder, SeriesMetadata seriesMetadata) {
        this.holder = secondRowAdapter;
        this.state = secondRowViewHolder;
        this.series = seriesMetadata;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Global2ShortsActivity.SecondRowAdapter secondRowAdapter = this.holder;
        SeriesMetadata seriesMetadata = this.series;
        try {
            // A holder reporting 0 opens the full series list for source 2, passing the main
            // source name, the display name and the source.
            if (this.state.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), Global1SeriesActivity.class);
                intent.putExtra("main_source_name", secondRowAdapter.activity.mainSourceName);
                intent.putExtra("source_name", secondRowAdapter.activity.source2Name);
                intent.putExtra("source", secondRowAdapter.activity.source2);
                view.getContext().startActivity(intent);
                return;
            }
            // chaishorts, kukutv and Shorts, in any case, open the shorts info screen. All other
            // sources open episode details. getSource() must be non-null, since only
            // IndexOutOfBoundsException is caught.
            if (seriesMetadata.getSource().equalsIgnoreCase("chaishorts") || seriesMetadata.getSource().equalsIgnoreCase("kukutv") || seriesMetadata.getSource().equalsIgnoreCase("Shorts")) {
                Intent intent2 = new Intent(view.getContext(), ShortsInfoActivity.class);
                intent2.putExtra("series", seriesMetadata);
                view.getContext().startActivity(intent2);
                return;
            }
            Intent intent3 = new Intent(view.getContext(), EpiDetails.class);
            intent3.putExtra("series", seriesMetadata);
            view.getContext().startActivity(intent3);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
