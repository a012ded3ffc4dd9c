package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

/**
 * Click listener for a channel card: opens the Hotstar series list of that channel.
 */
public final class HotstarOpenClickListener implements View.OnClickListener {
    public final HSSActivity.ChannelViewHolder itemHolder;
    public final SeriesMetadata channel;

    public HotstarOpenClickListener(HSSActivity.ChannelViewHolder itemHolder, SeriesMetadata channel) {
        this.itemHolder = itemHolder;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), SeriesDetails.class);
        intent.putExtra("SourceName", "Hotstar");
        intent.putExtra("SourceType", channel.getName());
        view.getContext().startActivity(intent);
    }
}
