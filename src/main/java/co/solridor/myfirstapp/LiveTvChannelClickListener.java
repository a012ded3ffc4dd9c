/*
 * Starts playback of one channel when its list item is clicked. It hides the channel panel, shows
 * the player, resets the retry state and passes twelve fields of the channel at the stored
 * position in owner.allChannels to playChannel.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class LiveTvChannelClickListener
implements View.OnClickListener
{

  public final int position;

  public final co.solridor.myfirstapp.LiveTvDetails.ChannelAdapter holder;

  public LiveTvChannelClickListener(co.solridor.myfirstapp.LiveTvDetails.ChannelAdapter adapter, int position)
  {
    holder = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    // position is fixed at construction. If allChannels no longer holds that index, get throws
    // IndexOutOfBoundsException, which is only logged, and the visibility changes already made
    // stay applied.
    int i = position;
    try
    {
      holder.owner.channelPanel.setVisibility(View.GONE);
      holder.owner.playerContainer.setVisibility(View.VISIBLE);
      // Auto-play and a zero retry count are set before playChannel, so playback of the new
      // channel starts with a fresh retry count.
      holder.owner.isAutoPlay = true;
      holder.owner.retryCount = 0;
      holder.owner.playChannel(holder.owner.allChannels.get(i).getLive_url(), holder.owner.allChannels.get(i).getWv_url(), holder.owner.allChannels.get(i).getSource(), holder.owner.allChannels.get(i).getEpg_source(), holder.owner.allChannels.get(i).getOriginal_source(), holder.owner.allChannels.get(i).getEpg_id(), holder.owner.allChannels.get(i).getName(), holder.owner.allChannels.get(i).getThumbnail(), holder.owner.allChannels.get(i).getId(), holder.owner.allChannels.get(i).getHeaders(), holder.owner.allChannels.get(i).getExtn(), holder.owner.allChannels.get(i).getSec());
    }
    catch (IndexOutOfBoundsException e)
    {
      e.printStackTrace();
    }
  }
}
