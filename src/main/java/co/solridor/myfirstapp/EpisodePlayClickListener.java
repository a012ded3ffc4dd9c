/*
 * Clicking an episode starts SeriesPlayerActivity for the episode at a fixed position in the outer
 * activity's episode list. The episode object, its video URL and its license URL go to the player
 * as extras.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

public final class EpisodePlayClickListener implements View.OnClickListener {
    public final HHEpiDetails.EpisodeAdapter adapter;
    public final int position;

    public EpisodePlayClickListener(HHEpiDetails.EpisodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), SeriesPlayerActivity.class);
            // CLEAR_TOP means that if the player is already in the task, the activities above it
            // are cleared and it is brought forward rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("episodes", adapter.outer.episodes.get(position));
            intent.putExtra("finalUrl", adapter.outer.episodes.get(position).getVideo());
            intent.putExtra("finalLicUrl", adapter.outer.episodes.get(position).getWv_url());
            v.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
