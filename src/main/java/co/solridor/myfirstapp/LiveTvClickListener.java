/*
 * Starts playback of the channel at the bound position when a row is clicked. The channel panel is
 * hidden, the player container shown, auto-play turned on and the retry counter reset, and then
 * playChannel receives the stream, DRM, source, EPG, naming, image, id, header, extension and sec
 * fields of that channel item.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class LiveTvClickListener implements View.OnClickListener {
    public final LiveTvDetails.DayAdapter parent;
    public final int position;

    public LiveTvClickListener(LiveTvDetails.DayAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // These view and state changes happen before the list lookup, so they remain in effect
            // when the lookup throws IndexOutOfBoundsException and playChannel is never called.
            parent.activity.channelPanel.setVisibility(View.GONE);
            parent.activity.playerContainer.setVisibility(View.VISIBLE);

            parent.activity.isAutoPlay = true;
            // Set to 0 here so the clicked channel starts with a fresh count instead of one left
            // over from the channel played before.
            parent.activity.retryCount = 0;

            parent.activity.playChannel(parent.activity.channelItems.get(position).getLive_url(),
                    parent.activity.channelItems.get(position).getWv_url(),
                    parent.activity.channelItems.get(position).getSource(),
                    parent.activity.channelItems.get(position).getEpg_source(),
                    parent.activity.channelItems.get(position).getOriginal_source(),
                    parent.activity.channelItems.get(position).getEpg_id(),
                    parent.activity.channelItems.get(position).getName(),
                    parent.activity.channelItems.get(position).getThumbnail(),
                    parent.activity.channelItems.get(position).getId(),
                    parent.activity.channelItems.get(position).getHeaders(),
                    parent.activity.channelItems.get(position).getExtn(),
                    parent.activity.channelItems.get(position).getSec());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
