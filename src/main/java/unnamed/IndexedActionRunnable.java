package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.TorMovieRefreshRunnable;

/**
 * Gives focus to the movie at position in the torrent movie grid, after the refresh that posted it (mode 3).
 */
public final class IndexedActionRunnable implements Runnable {
    public final int position;
    public final int mode;
    public final TorMovieRefreshRunnable refresh;

    public IndexedActionRunnable(int position, int mode, TorMovieRefreshRunnable refresh) {
        this.position = position;
        this.mode = mode;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = refresh.details.movieRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
