/*
 * Opens the player screen for one channel of a sports channel list when its row is clicked,
 * passing the channel object and its live URL as intent extras.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

public final class ChannelClickListener2 implements View.OnClickListener {
    public final StreamedSportsActivity.ChannelsAdapter holder;
    public final int position;

    public ChannelClickListener2(StreamedSportsActivity.ChannelsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(view.getContext(), SliderPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The channel is looked up at click time, not at bind time. If the list has shrunk
            // since then, get throws IndexOutOfBoundsException, which is caught below, and the
            // click does nothing.
            intent.putExtra("channel", holder.channels.get(position));
            intent.putExtra("finalUrl", holder.channels.get(position).getLive_url());
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
