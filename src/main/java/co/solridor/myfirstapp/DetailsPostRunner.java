package co.solridor.myfirstapp;

import androidx.recyclerview.widget.RecyclerView;

/** Gives the focus to the movie at the given index: after an arrow key, or once the torrent folder screen has closed its file list. */
public final class DetailsPostRunner implements Runnable {
    public final TorMultiMovieDetails details;
    public final int index;

    public DetailsPostRunner(TorMultiMovieDetails details, int index) {
        this.details = details;
        this.index = index;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = details.movieRecycler.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
