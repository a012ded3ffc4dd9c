/*
 * Debounces a channel refresh on focus changes in the live TV channel list. Losing focus deselects
 * the row and cancels any pending refreshTask. Gaining focus sets dayScrollPending, stores the
 * view as emptyView, selects and scrolls to the row, then posts a new SearchRunnable on
 * mainHandler after 400 ms. All rows share the adapter's single refreshTask slot, so only the task
 * of the row focused last can still be pending.
 */
package co.solridor.myfirstapp;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import unnamed.ChannelInfo;
import unnamed.SearchRunnable;

public final class LiveTvFocusListener3 implements View.OnFocusChangeListener {
    public final LiveTvDetails.DayAdapter parent;
    public final LiveTvDetails.ChannelViewHolder holder;
    public final ChannelInfo callback;

    public LiveTvFocusListener3(
            LiveTvDetails.DayAdapter parent,
            LiveTvDetails.ChannelViewHolder holder,
            ChannelInfo callback
    ) {
        this.parent = parent;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            holder.rowView.setSelected(false);
            if (parent.refreshTask != null) {
                parent.mainHandler.removeCallbacks(parent.refreshTask);
            }
            return;
        }
        parent.activity.dayScrollPending = true;
        parent.activity.emptyView = view;
        holder.rowView.setSelected(true);
        // Scrolls to the holder's current adapter position rather than a position captured when
        // the listener was built.
        parent.activity.channelList.smoothScrollToPosition(holder.getAdapterPosition());
        SearchView searchView = parent.activity.searchView;
        if (searchView != null) {
            searchView.getQuery().toString().isEmpty();
        }
        if (parent.activity.selectedCategory.equals("All")) {
            parent.activity.channelId.equals("All");
        }
        if (parent.refreshTask != null) {
            parent.mainHandler.removeCallbacks(parent.refreshTask);
        }
        // Delay the refresh so that fast focus moves only trigger it once
        parent.refreshTask = new SearchRunnable(23, this, callback);
        parent.mainHandler.postDelayed(parent.refreshTask, 400L);
    }
}
