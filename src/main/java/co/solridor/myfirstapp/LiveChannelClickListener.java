/*
 * Opens SliderPlayerActivity for the league channel at the bound position. The channel object and
 * its live URL are passed as the "channel" and "finalUrl" extras.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

public final class LiveChannelClickListener implements View.OnClickListener {

    public final LiveSportsActivity.LeagueAdapter adapter;

    /**
     * The position is fixed at bind time. If leagueItems has since shrunk below it, get throws
     * IndexOutOfBoundsException, which is caught and printed, so the tap does nothing.
     */
    public final int position;

    public LiveChannelClickListener(LiveSportsActivity.LeagueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        LiveSportsActivity.LeagueAdapter adapter = this.adapter;
        try {
            Intent intent = new Intent(v.getContext(), SliderPlayerActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the player is already in the task, the activities
            // above it are closed instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("channel", adapter.leagueItems.get(position));
            intent.putExtra("finalUrl", adapter.leagueItems.get(position).getLive_url());
            v.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
