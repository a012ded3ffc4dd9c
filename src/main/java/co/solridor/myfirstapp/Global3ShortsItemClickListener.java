/*
 * Opens a screen for a tapped shorts row. Adapter position 0 always opens Global1SeriesActivity
 * for the whole source, passing the activity's main source name, source name and source. Any other
 * position passes that row's SeriesMetadata under the "series" key to ShortsInfoActivity, whatever
 * its source.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class Global3ShortsItemClickListener implements View.OnClickListener{

    public final Global3ShortsActivity.Source3Adapter owner;
    public final Global3ShortsActivity.Source3ViewHolder holder;

    public Global3ShortsItemClickListener(Global3ShortsActivity.Source3Adapter owner, Global3ShortsActivity.Source3ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        try {
            // getAdapterPosition returns -1 when the holder has no current adapter position, and
            // the click is then ignored.
            int pos = holder.getAdapterPosition();
            if (pos == -1) return;
            // An index outside displayItems throws here, and the catch below swallows it, so
            // nothing opens.
            SeriesMetadata episode = owner.displayItems.get(pos);
            // The first row opens Global1SeriesActivity and ignores its own SeriesMetadata.
            if (pos == 0) {
                Intent seriesIntent = new Intent(v.getContext(), Global1SeriesActivity.class);
                seriesIntent.putExtra("main_source_name", owner.activity.mainSourceName);
                seriesIntent.putExtra("source_name", owner.activity.source3Name);
                seriesIntent.putExtra("source", owner.activity.source3);
                v.getContext().startActivity(seriesIntent);
            } else {
                Intent episodesIntent;
                // Both branches start ShortsInfoActivity with the same extra, so the source check
                // does not change the result.
                if (episode.getSource() != null && (
                        episode.getSource().equalsIgnoreCase("chaishorts") ||
                                episode.getSource().equalsIgnoreCase("kukutv") ||
                                episode.getSource().equalsIgnoreCase("Shorts"))) {
                    episodesIntent = new Intent(v.getContext(), ShortsInfoActivity.class);
                    episodesIntent.putExtra("series", episode);
                    v.getContext().startActivity(episodesIntent);
                } else {
                    episodesIntent = new Intent(v.getContext(), ShortsInfoActivity.class);
                    episodesIntent.putExtra("series", episode);
                    v.getContext().startActivity(episodesIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
