package co.solridor.myfirstapp;

import androidx.recyclerview.widget.RecyclerView;

/** Gives focus to the channel at the given index once the sports screen's channel list has scrolled to it. */
public final class StreamedSportsFocusRequest implements Runnable {
    public final StreamedSportsActivity activity;
    public final int index;

    public StreamedSportsFocusRequest(StreamedSportsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = activity.channelList.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
