/*
 * Handles focus on a channel row. On gain, it selects the row, scrolls the channel list to it and
 * schedules a TaskDispatcher 500 ms later. On loss, it deselects the row and cancels the pending
 * task. Each new schedule first removes the previous one, so only one task is pending per adapter.
 * Moving quickly across rows runs the task only where focus rests for half a second.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.ChannelInfo;
import unnamed.TaskDispatcher;

public final class LiveTvFocusListener2 implements View.OnFocusChangeListener {
    public final LiveTvDetails.ChannelAdapter owner;
    public final LiveTvDetails.CategoryViewHolder holder;
    public final ChannelInfo runnableDelay;

    public LiveTvFocusListener2(LiveTvDetails.ChannelAdapter owner, LiveTvDetails.CategoryViewHolder holder, ChannelInfo runnableDelay) {
        this.owner = owner;
        this.holder = holder;
        this.runnableDelay = runnableDelay;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.owner.categoryScrollPending = true;
            owner.owner.emptyView = v;
            holder.rowView.setSelected(true);
            owner.owner.channelRecycler.smoothScrollToPosition(holder.getAdapterPosition());
            if (owner.refreshTask != null) owner.mainHandler.removeCallbacks(owner.refreshTask);
            owner.refreshTask = new TaskDispatcher(15, LiveTvFocusListener2.this, runnableDelay);
            owner.mainHandler.postDelayed(owner.refreshTask, 500);
        } else {
            holder.rowView.setSelected(false);
            if (owner.refreshTask != null) owner.mainHandler.removeCallbacks(owner.refreshTask);
        }
    }
}
